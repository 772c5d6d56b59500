package app.action;

import android.content.Context;
import android.content.Intent;

/**
 * Launch contract for the VIP screen. The boolean input travels as "extra.boolean".
 */
public final class VipContract extends l.a_2<Boolean, Boolean> {

    @Override
    public Intent a(Context context, Boolean input) {
        c3.b_2.g(context, "context");
        Intent intent = new Intent("com.lorlabex.yingpai.vip");
        intent.putExtra("extra.boolean", input);
        return intent;
    }

    @Override
    public l.a_2.a_3<Boolean> b(Context context, Boolean input) {
        c3.b_2.g(context, "context");
        return null;
    }

    @Override
    public Boolean c(int resultCode, Intent intent) {
        // -1 is RESULT_OK, so a cancelled or failed screen yields false.
        return Boolean.valueOf(resultCode == -1);
    }
}
