/*
 * A Glide target that shows a "works complete" notification through WorkNotifier when its image
 * loads, passing notification id 51, localized label and description strings, and the bitmap.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.notification.WorkNotifier;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class WorksCompleteTarget extends CustomTarget {
   public final Context context;

   public WorksCompleteTarget(Context context) {
      this.context = context;
   }

   @Override
   public void onResourceReady(Object resource, Transition transition) {
      // The request must load a Bitmap (asBitmap); any other resource type throws
      // ClassCastException here.
      Bitmap bitmap = (Bitmap)resource;
      Context notifyContext = this.context;
      String label = this.context.getString(com.lorlabex.yingpai.R.string.works_complete_label);
      String desc = this.context.getString(com.lorlabex.yingpai.R.string.works_complete_desc);
      // Uses id 51; the failure target uses 52.
      WorkNotifier.show(notifyContext, 51, label, desc, bitmap);
   }

   @Override
   public void onLoadCleared(Drawable placeholder) {
   }
}
