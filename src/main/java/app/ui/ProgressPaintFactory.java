/*
 * Returns, on each invoke, an object for one of two progress widgets, chosen by the kind given at
 * construction. The view is cast to the type that kind expects, so a mismatched pair throws
 * ClassCastException.
 */
package app.ui;

import android.graphics.Paint;
import android.view.View;

import kotlin.math.MathKt;

import com.lorlabex.yingpai.ui.widget.CircleProgressView;
import com.lorlabex.yingpai.ui.widget.SmoothProgressBar;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

// Kind 0 builds the background ring paint of a CircleProgressView, any other kind the animator of a SmoothProgressBar.
public final class ProgressPaintFactory extends Lambda implements Function0 {
   public final int kind;
   public final Object view;

   public ProgressPaintFactory(View view, int kind) {
      super(0);
      this.kind = kind;
      this.view = view;
   }

   @Override
   public Object invoke() {

      switch (this.kind) {
         case 0 : {
            Paint paint = new Paint();
            CircleProgressView circleView = (CircleProgressView) this.view;
            paint.setColor(circleView.getProgressBgColor());
            paint.setStrokeWidth(circleView.getProgressBgStrokeWidth());
            paint.setStyle(android.graphics.Paint.Style.STROKE);
            // setAlpha must follow setColor because setColor also sets alpha; a background alpha
            // of 0.5 gives round(127.5) = 128.
            paint.setAlpha(MathKt.roundToInt(circleView.getProgressBgAlpha() * 255));
            return paint;
         }

         default : {
            SmoothProgressBar smoothProgressBar = (SmoothProgressBar) this.view;
            return smoothProgressBar.new ProgressBarAnimation(smoothProgressBar);
         }

      }
   }
}
