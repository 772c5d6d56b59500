/*
 * Success listener that receives a PendingIntent from a sign-in task and launches its IntentSender
 * through the activity's signInLauncher.
 */
package app.action;

import android.app.PendingIntent;
import android.widget.Toast;

import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.activity.SignInActivity;
import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.IntentSenderRequest;

public final class SignInIntentListener implements OnSuccessListener {

    public final SignInActivity activity;

    public SignInIntentListener(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object obj) {
        SignInActivity sa = this.activity;
        PendingIntent pendingIntent = (PendingIntent) obj;
        int mode = SignInActivity.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(sa, "this$0");
        try {
            // The sender is wrapped in an IntentSenderRequest with no fill-in intent or flags, and
            // the launch passes no options.
            sa.signInLauncher.launch(new IntentSenderRequest.Builder(pendingIntent.getIntentSender()).build(), null);
        } catch (Throwable throwable) {
            // Any throwable from building the request or launching it ends in the login-error
            // toast instead of propagating; the cast above lies outside this guard.
            String str = sa.getString(R.string.login_error_tip);
            Intrinsics.checkNotNullExpressionValue(str, "context.getString(msgId)");
            Toast toast = Toast.makeText(sa, str, 0);
            toast.setGravity(0x11, 0, 0);
            toast.show();
        }
    }
}
