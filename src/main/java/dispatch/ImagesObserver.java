package dispatch;

import androidx.lifecycle.Observer;

import java.util.Collections;
import java.util.List;

import com.lorlabex.yingpai.ui.activity.AlbumActivity;

/**
 * Media list observer of AlbumActivity (kind 9): shows the selected album's media in the grid.
 */
public final class ImagesObserver implements Observer<List<?>> {
    public final Object target;
    public final int kind;

    public ImagesObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(List<?> media) {
        ((AlbumActivity) target).mediaAdapter.submitItems(media != null ? media : Collections.emptyList());
    }
}
