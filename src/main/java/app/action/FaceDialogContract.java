/*
 * Activity result contract that starts an activity by a custom action, with a Parcelable list in
 * the "extra.data" extra, and reads a list back from the same extra.
 */
package app.action;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class FaceDialogContract extends ActivityResultContract {

    @Override
    public Intent createIntent(Context context, Object obj) {
        ArrayList input = (ArrayList) obj;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        Intent intent = new Intent("com.lorlabex.yingpai.face_dialog");
        intent.putParcelableArrayListExtra("extra.data", input);
        return intent;
    }

    @Override
    public Object parseResult(int i, Intent intent) {
        ArrayList arrayList = new ArrayList();
        // Only result code -1 (RESULT_OK) with an intent copies the returned items; a cancelled
        // result or missing extra yields an empty list, never null.
        if (i == -1 && intent != null) {
            ArrayList extra = intent.getParcelableArrayListExtra("extra.data");
            if (extra != null) {
                arrayList.addAll(extra);
            }
        }
        return arrayList;
    }
}
