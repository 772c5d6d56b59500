package decoration;

import android.graphics.Rect;

/**
 * Spacing around each item of a list, in pixels (SpacingItemDecoration). padding and insets are the
 * same Rect; the list code names it either way.
 */
public class SpacingConfig {
    public final Rect padding = new Rect();
    public final Rect insets = padding;
}
