package ui;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Rounded-rectangle outline of a fixed size (taken from the view when the provider is made).
 */
public final class RoundOutlineProvider extends ViewOutlineProvider {
    private final int width;
    private final int height;
    private final float radius;

    public RoundOutlineProvider(int width, int height, float radius) {
        this.width = width;
        this.height = height;
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, width, height, radius);
    }
}
