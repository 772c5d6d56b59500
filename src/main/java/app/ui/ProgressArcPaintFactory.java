/*
 * Builds the stroke paint for the progress arc from the first entry of the view's progress colour
 * array and the view's stroke width, with round caps so the arc ends are rounded.
 */
package app.ui;

import android.graphics.Paint;

import com.lorlabex.yingpai.ui.widget.CircleProgressView;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ProgressArcPaintFactory extends Lambda implements Function0 {
    public final CircleProgressView view;

    public ProgressArcPaintFactory(CircleProgressView view) {
        super(0);
        this.view = view;
    }

    @Override
    public Object invoke() {
        Paint paint = new Paint();
        CircleProgressView progressView = this.view;
        // The progress colour array must have at least one entry.
        paint.setColor(progressView.getProgressColor()[0]);
        paint.setStrokeWidth(progressView.getProgressStrokeWidth());
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        return paint;
    }
}
