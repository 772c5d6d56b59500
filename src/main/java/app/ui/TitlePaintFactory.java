/*
 * Builds a Paint with the view's text colour, typeface and full text size, read when invoke runs;
 * CircleTextPaintFactory differs by scaling the size to 14/30 and setting no typeface.
 */
package app.ui;

import android.graphics.Paint;

import com.lorlabex.yingpai.ui.widget.CircleProgressView;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class TitlePaintFactory extends Lambda implements Function0 {
    public final CircleProgressView view;

    public TitlePaintFactory(CircleProgressView view) {
        super(0);
        this.view = view;
    }

    @Override
    public Object invoke() {
        Paint paint = new Paint();
        CircleProgressView progressView = this.view;
        paint.setColor(progressView.getTextColor());
        paint.setTypeface(progressView.getTypeface());
        paint.setTextSize(progressView.getTextSize());
        return paint;
    }
}
