/*
 * Handles the result of the sign-in screen and also observes the SMS countdown for the same
 * activity. On a successful result it reads a status and a credential from the returned intent. It
 * then enqueues a login request with the account id, display name and picture link, loading show
 * and hide functions, and the activity's success callback. Rejected or incomplete results end in a
 * login-error toast, while other throwables propagate. The countdown observer switches the
 * send-code button between a countdown label and its reset state.
 */
package app.action;

import android.content.Intent;
import android.fast.http.api.Resp;
import android.net.Uri;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import app.net.ApiFactory;
import app.raldera.LoginApiBlock;
import app.raldera.PersonalViewModel;
import app.raldera.TemplateResultTypeToken;

import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.activity.SignInActivity;
import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;

import java.lang.reflect.Type;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.network.ApiRequests;
import com.google.android.gms.auth.api.identity.Identity;

public final class SignInResultCallback implements ActivityResultCallback, Observer {

    public final SignInActivity activity;

    public SignInResultCallback(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object o) {
        try {
            SignInActivity activity = this.activity;
            ActivityResult result = (ActivityResult) o;
            int mode = SignInActivity.DEFAULT_MODE;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            // -1 is RESULT_OK; any other code skips the login and reaches the toast after this
            // block.
            if (result.getResultCode() == -1) {
                Identity.getSignInClient(activity);
                Intent data = result.getData();
                // A missing intent, a missing status, a rejected status or a missing credential
                // each throw ApiException. The catch below shows the error toast for it.
                if (data == null) {
                    throw new ApiException(Status.RESULT_INTERNAL_ERROR);
                }
                // The status is checked before the credential, so a failed sign-in throws with its
                // own status even when a credential is present.
                Status status = SafeParcelableSerializer.deserializeFromIntentExtra(data, "status", Status.CREATOR);
                if (status == null) {
                    throw new ApiException(Status.RESULT_CANCELED);
                }
                if (!status.isSuccess()) {
                    throw new ApiException(status);
                }
                SignInCredential credential = SafeParcelableSerializer.deserializeFromIntentExtra(data, "sign_in_credential", SignInCredential.CREATOR);
                if (credential == null) {
                    throw new ApiException(Status.RESULT_INTERNAL_ERROR);
                }
                PersonalViewModel viewModel = activity.getViewModel();
                String str = credential.getId();
                Intrinsics.checkNotNullExpressionValue(str, "result.id");
                String str1 = credential.getDisplayName();
                Uri uri = credential.getProfilePictureUri();
                // A missing picture is passed on as null, not as an empty string.
                String string = uri == null ? null : uri.toString();
                ShowLoadingFunction showLoadingFunction = new ShowLoadingFunction(activity);
                HideLoadingFunction hideLoadingFunction = new HideLoadingFunction(activity);
                Function0<Unit> function0 = activity.onLoginSuccess;
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(function0, "onSuccess");
                ApiFactory apiFactory = ApiFactory.INSTANCE;
                // The block receives loading functions bound to this activity and the
                // onLoginSuccess callback null-checked above.
                LoginApiBlock loginApiBlock = new LoginApiBlock(str, str1, string, showLoadingFunction, hideLoadingFunction, function0);
                Type type = new TemplateResultTypeToken().type;
                // A null type throws IllegalArgumentException, which is not an ApiException and so
                // leaves through the Throwable handler below.
                if (type != null) {
                    ApiRequests.enqueue(apiFactory, type, loginApiBlock);
                    // Returning here skips the error toast that follows for non-OK results.
                    return;
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("Can't get return type of ", Resp.class).toString());
            }
            result.toString();
            String str2 = activity.getString(R.string.login_error_tip);
            Intrinsics.checkNotNullExpressionValue(str2, "context.getString(msgId)");
            Toast toast = Toast.makeText(activity, str2, 0);
            toast.setGravity(0x11, 0, 0);
            toast.show();
        } catch (ApiException e) {
            // Every ApiException thrown above, whatever its status, produces this same centred
            // short toast.
            Toast toast = Toast.makeText(this.activity, this.activity.getString(R.string.login_error_tip), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } catch (Throwable thrown) {
            // Any throwable that is not an ApiException, checked ones included, is rethrown
            // unchanged rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onChanged(Object o) {
        SignInActivity activity = this.activity;
        Integer num = (Integer) o;
        int mode = SignInActivity.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Any value other than -1, null included, shows the countdown label; -1 resets the button.
        if (num == null || num != -1) {
            TextView textView = activity.getBinding().sendCodeButton;
            // The label reads the view model's current countdown, not the observed value, and uses
            // 0 when it is null; for example, a countdown of 42 is formatted into
            // get_sms_code_holder as 42.
            Integer remaining = (Integer) activity.getViewModel().getCountdown().getValue();
            if (remaining == null) {
                remaining = 0;
            }

            textView.setText(activity.getString(R.string.get_sms_code_holder, remaining));
        } else {
            // Only this branch re-enables the button; the other branch changes only its text.
            activity.getBinding().sendCodeButton.setEnabled(true);
            activity.getBinding().sendCodeButton.setText(R.string.get_sms_code);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so the unchecked cast passes and the
        // original throwable is thrown as is. The declared return type only lets callers write
        // throw sneakyThrow(...), and the method never returns.
        throw (T) thrown;
    }
}
