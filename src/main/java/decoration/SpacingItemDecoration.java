/*
 * Sets each RecyclerView item's offsets from a SpacingConfig's padding Rect.
 */
package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Gives every item the config's spacing on each side. */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final SpacingConfig config;

    public SpacingItemDecoration(SpacingConfig config) {
        this.config = config;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Copies the Rect on each call, so later changes to config.padding apply on the next
        // layout.
        outRect.set(config.padding);
    }
}
