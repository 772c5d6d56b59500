/*
 * Failure handler for deleting works. It dismisses the fragment's loading indicator and shows a
 * short toast in the centre of the screen. The toast uses the given message, or the delete_failed
 * string when the message is null.
 */
package app.jalrarix;

import android.content.Context;
import android.widget.Toast;

import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.fragment.MyWorksFragment;

public final class MyWorksDeleteCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public final MyWorksFragment fragment;

   public MyWorksDeleteCallback(MyWorksFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object value) {
      String message = (String) value;
      this.fragment.dismissLoading();
      Context context = this.fragment.requireContext();
      if (message == null) {
         message = this.fragment.getString(R.string.delete_failed);
         kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.delete_failed)");
      }

      // Duration 0 is Toast.LENGTH_SHORT.
      Toast toast = Toast.makeText(context, message, 0);
      // Gravity 17 is Gravity.CENTER, with no x or y offset.
      toast.setGravity(17, 0, 0);
      toast.show();
      return kotlin.Unit.INSTANCE;
   }
}
