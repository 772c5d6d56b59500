/*
 * Failure step of the nickname change: it hides the loading dialog and shows a short centered
 * toast with the given message, or a generic failure text when that message is null or empty.
 */
package app.jalrarix;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.fragment.PersonalFragment;

public final class PersonalModifyResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final PersonalFragment fragment;

    public PersonalModifyResultHandler(PersonalFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object p1) {
        String msg = (String)p1;
        this.fragment.dismissLoading();
        Context context = this.fragment.requireContext();
        CharSequence text = !TextUtils.isEmpty(msg) ? msg : this.fragment.getString(R.string.modify_failed);
        // Duration 0 is Toast.LENGTH_SHORT, and gravity 17 is Gravity.CENTER.
        Toast toast = Toast.makeText(context, text, 0);
        toast.setGravity(17, 0, 0);
        toast.show();
        return kotlin.Unit.INSTANCE;
    }
}
