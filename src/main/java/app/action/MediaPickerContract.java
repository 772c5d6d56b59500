/*
 * Launch-and-parse contract shared by the picker screens; subclasses supply only the intent
 * action. The PickerMode input travels as "extra.type", and a RESULT_OK reply yields the
 * MediaResult stored under "extra.data".
 */
package app.action;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import kotlin.jvm.internal.Intrinsics;

public abstract class MediaPickerContract extends ActivityResultContract<PickerMode, MediaResult> {
    public abstract String getAction();

    @Override
    public Intent createIntent(Context context, PickerMode pickerMode) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(pickerMode, "input");
        Intent intent = new Intent(getAction());
        intent.putExtra("extra.type", pickerMode);
        return intent;
    }

    @Override
    public MediaResult parseResult(int resultCode, Intent intent) {
        // A cancelled result and a missing intent both map to null, so callers treat null as no
        // selection.
        if (resultCode != -1 || intent == null) {
            return null;
        }
        return intent.getParcelableExtra("extra.data");
    }
}
