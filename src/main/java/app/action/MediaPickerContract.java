package app.action;

import android.content.Context;
import android.content.Intent;

/**
 * Subclasses supply only the action. PickerMode goes out as "extra.type" and MediaResult comes
 * back as "extra.data".
 */
public abstract class MediaPickerContract extends l.a_2<PickerMode, MediaResult> {
    public abstract String getAction();

    @Override
    public Intent a(Context context, PickerMode pickerMode) {
        c3.b_2.g(context, "context");
        c3.b_2.g(pickerMode, "input");
        Intent intent = new Intent(getAction());
        intent.putExtra("extra.type", pickerMode);
        return intent;
    }

    @Override
    public MediaResult c(int resultCode, Intent intent) {
        // A cancelled result or a missing intent gives null rather than an exception.
        if (resultCode != -1 || intent == null) {
            return null;
        }
        return intent.getParcelableExtra("extra.data");
    }
}
