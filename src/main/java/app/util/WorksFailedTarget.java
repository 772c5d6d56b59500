/*
 * The failure counterpart of WorksCompleteTarget: when its image loads, it shows a "works failed"
 * notification with id 52, the failure strings and the bitmap.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.notification.WorkNotifier;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class WorksFailedTarget extends CustomTarget {
   public final Context context;

   public WorksFailedTarget(Context context) {
      this.context = context;
   }

   @Override
   public void onResourceReady(Object resource, Transition transition) {
      // The Glide request must load a Bitmap, or this cast throws.
      Bitmap bitmap = (Bitmap)resource;
      Context notifyContext = this.context;
      String label = this.context.getString(com.lorlabex.yingpai.R.string.works_failed_label);
      String desc = this.context.getString(com.lorlabex.yingpai.R.string.works_failed_desc);
      // Id 52 keeps it apart from the completion target's id 51.
      WorkNotifier.show(notifyContext, 52, label, desc, bitmap);
   }

   @Override
   public void onLoadCleared(Drawable placeholder) {
   }
}
