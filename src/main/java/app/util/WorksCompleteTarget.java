package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.notification.WorkNotifier;

/**
 * Turns a loaded bitmap into the completion notification.
 */
public final class WorksCompleteTarget extends g4.c_2 {
   public final Context context;

   public WorksCompleteTarget(Context context) {
      this.context = context;
   }

   @Override
   public void f(Object resource, h4.d_2 transition) {
      Bitmap bitmap = (Bitmap)resource;
      Context notifyContext = this.context;
      String label = this.context.getString(com.lorlabex.yingpai.R.string.works_complete_label);
      String desc = this.context.getString(com.lorlabex.yingpai.R.string.works_complete_desc);
      // Id 51 is distinct from WorksFailedTarget's 52.
      WorkNotifier.show(notifyContext, 51, label, desc, bitmap);
   }

   @Override
   public void i(Drawable placeholder) {
   }
}
