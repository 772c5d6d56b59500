package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.notification.WorkNotifier;

/**
 * Turns a loaded bitmap into the failure notification.
 */
public final class WorksFailedTarget extends g4.c_2 {
   public final Context context;

   public WorksFailedTarget(Context context) {
      this.context = context;
   }

   @Override
   public void f(Object resource, h4.d_2 transition) {
      Bitmap bitmap = (Bitmap)resource;
      Context notifyContext = this.context;
      String label = this.context.getString(com.lorlabex.yingpai.R.string.works_failed_label);
      String desc = this.context.getString(com.lorlabex.yingpai.R.string.works_failed_desc);
      // Id 52 is distinct from WorksCompleteTarget's 51.
      WorkNotifier.show(notifyContext, 52, label, desc, bitmap);
   }

   @Override
   public void i(Drawable placeholder) {
   }
}
