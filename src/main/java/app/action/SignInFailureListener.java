/*
 * Failure listener for a sign-in task that ignores the exception's details and shows the generic
 * login-error toast on the sign-in activity.
 */
package app.action;

import android.widget.Toast;

import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.activity.SignInActivity;
import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

public final class SignInFailureListener implements OnFailureListener {

    public final SignInActivity activity;

    public SignInFailureListener(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception exception) {
        SignInActivity sa = this.activity;
        int mode = SignInActivity.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(sa, "this$0");
        // Every failure cause maps to this same text; the exception is neither logged nor shown.
        String str = sa.getString(R.string.login_error_tip);
        Intrinsics.checkNotNullExpressionValue(str, "context.getString(msgId)");
        Toast toast = Toast.makeText(sa, str, 0);
        toast.setGravity(0x11, 0, 0);
        toast.show();
    }
}
