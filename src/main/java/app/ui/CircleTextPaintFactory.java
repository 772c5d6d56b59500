/*
 * Builds a Paint in the view's text colour at 14/30 of its text size, reading both values when
 * invoke runs.
 */
package app.ui;

import android.graphics.Paint;

import com.lorlabex.yingpai.ui.widget.CircleProgressView;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CircleTextPaintFactory extends Lambda implements Function0 {
    public final CircleProgressView view;

    public CircleTextPaintFactory(CircleProgressView view) {
        super(0);
        this.view = view;
    }

    @Override
    public Object invoke() {
        Paint paint = new Paint();
        CircleProgressView progressView = this.view;

        paint.setColor(progressView.getTextColor());
        // A text size of 30 gives the paint a size of 14.
        paint.setTextSize(progressView.getTextSize() * 14 / 30);
        return paint;
    }
}
