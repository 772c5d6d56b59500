/*
 * Activity result contract for the vip action string. The Boolean input travels as
 * "extra.boolean", and the reply becomes true only when the activity finishes with RESULT_OK.
 */
package app.action;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import kotlin.jvm.internal.Intrinsics;

public final class VipContract extends ActivityResultContract<Boolean, Boolean> {

    @Override
    public Intent createIntent(Context context, Boolean input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent("com.lorlabex.yingpai.vip");
        intent.putExtra("extra.boolean", input);
        return intent;
    }

    @Override
    public ActivityResultContract.SynchronousResult<Boolean> getSynchronousResult(Context context, Boolean input) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Returning null means there is no immediate answer, so every launch actually opens the
        // activity.
        return null;
    }

    @Override
    public Boolean parseResult(int resultCode, Intent intent) {
        // Any code other than RESULT_OK, including a cancel, gives false, and the returned intent
        // is never read.
        return Boolean.valueOf(resultCode == -1);
    }
}
