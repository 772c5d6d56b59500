/*
 * Routes one callback result to a handler chosen by kind, in the same way as the other dispatchers
 * here. Kind 0 shows the contribute screen's loading indicator, and kind 1 shows a report-failed
 * toast. Kind 2 closes loading and starts photo capture once a file arrives, and kind 3 stops the
 * SMS countdown and shows its error. Any other kind passes a response's result to onComplete. Each
 * kind expects its own target and result types; a mismatch throws ClassCastException.
 */
package app.action;

import android.content.Context;
import android.fast.http.api.Data;
import android.os.CountDownTimer;
import android.widget.Toast;

import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.app.App;
import com.lorlabex.yingpai.ui.activity.ContributeActivity;
import com.lorlabex.yingpai.ui.activity.ReportActivity;
import com.lorlabex.yingpai.ui.fragment.FaceMakingFragment;

import app.jalrarix.BaseFragment;
import app.selvadex.DeviceInfo;
import app.network.Callback;
import app.network.ResponseBody;
import app.raldera.PersonalViewModel;

import java.io.File;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorDispatcher implements Callback {

    public final int kind;
    public final Object target;

    public ErrorDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult(Object obj) {
        // Kinds outside 0 to 3 all take the default branch.
        switch (kind) {
            case 0: {
                ContributeActivity contributeActivity = (ContributeActivity) target;
                Unit u = (Unit) obj;
                Intrinsics.checkNotNullParameter(contributeActivity, "this$0");
                Intrinsics.checkNotNullParameter(u, "it");
                int mode = BaseActivity.DEFAULT_MODE;
                contributeActivity.showLoading("");
                break;
            }
            case 1: {
                ReportActivity reportActivity = (ReportActivity) target;
                ResponseBody responseBody = (ResponseBody) obj;
                Intrinsics.checkNotNullParameter(reportActivity, "this$0");
                Intrinsics.checkNotNullParameter(responseBody, "it");
                // The activity itself serves as the Context for both the string lookup and the
                // toast.
                Context context = reportActivity;
                String string = context.getString(R.string.report_failed);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(msgId)");
                Toast toast = Toast.makeText(context, string, 0);
                toast.setGravity(0x11, 0, 0);
                toast.show();
                break;
            }
            case 2: {
                BaseFragment faceMakingFragment = (FaceMakingFragment) target;
                File file = (File) obj;
                Intrinsics.checkNotNullParameter(faceMakingFragment, "this$0");
                Intrinsics.checkNotNullParameter(file, "it");
                faceMakingFragment.dismissLoading();
                // The loading indicator is closed first, then the photo launcher starts with null
                // input and null options.
                faceMakingFragment.takePhotoLauncher.launch(null, null);
                break;
            }
            case 3: {
                PersonalViewModel viewModel = (PersonalViewModel) target;
                ResponseBody error = (ResponseBody) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(error, "it");
                // The timer is null when no countdown was started; otherwise cancelling it stops
                // further ticks before the reset below.
                CountDownTimer countDownTimer = viewModel.countDownTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // -1 marks the countdown as stopped; SignInResultCallback.onChanged reacts to -1
                // by re-enabling the send-code button and restoring its label.
                viewModel.getCountdown().setValue(-1);
                DeviceInfo apps = DeviceInfo.INSTANCE;
                App app = apps.getApp();
                String str = ResponseBody.errMessage(error);
                // A null server message falls back to the generic SMS error text, so the toast
                // never receives null.
                if (str == null) {
                    str = apps.getApp().getString(R.string.get_sms_error_tip);
                    Intrinsics.checkNotNullExpressionValue(str, "Apps.app.getString(R.string.get_sms_error_tip)");
                }
                // The application object is the toast's Context, so the toast does not depend on
                // an activity being alive.
                Toast toast = Toast.makeText(app, str, 0);
                toast.setGravity(0x11, 0, 0);
                toast.show();
                break;
            }
            default: {
                Function2 function2 = (Function2) target;
                Data data = (Data) obj;
                Intrinsics.checkNotNullParameter(function2, "$onComplete");
                Intrinsics.checkNotNullParameter(data, "it");
                Objects.toString(data.getRes());
                // Success is passed as (result, null); CompletionDispatcher kind 3 reports failure
                // as (null, message).
                function2.invoke(data.getRes(), null);
            }
        }
    }
}
