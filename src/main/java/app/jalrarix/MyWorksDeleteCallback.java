package app.jalrarix;

import android.content.Context;
import android.widget.Toast;

import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.fragment.MyWorksFragment;

public final class MyWorksDeleteCallback extends yc.i_2 implements xc.l_2 {
   public final MyWorksFragment fragment;

   public MyWorksDeleteCallback(MyWorksFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object b(Object value) {
      String message = (String) value;
      // Loading is dismissed before the toast on every path.
      this.fragment.dismissLoading();
      Context context = this.fragment.i0();
      if (message == null) {
         message = this.fragment.C(R.string.delete_failed);
         c3.b_2.f(message, "getString(R.string.delete_failed)");
      }

      // 0 is Toast.LENGTH_SHORT and 17 is Gravity.CENTER.
      Toast toast = Toast.makeText(context, message, 0);
      toast.setGravity(17, 0, 0);
      toast.show();
      return nc.i_2.a;
   }
}
