/*
 * Turns successful network results into screen and view-model updates, chosen by kind. Kind 0
 * confirms a report and closes the screen, 1 ends a loading state, 2 publishes category data, 3
 * starts a resend countdown, and any other kind runs a stored completion callback. The expected
 * type of the result depends on kind, and a mismatch fails with a ClassCastException.
 */
package app.action;

import android.fast.http.api.Data;
import android.fast.http.api.DataList;
import android.fast.http.api.Resp;
import android.widget.Toast;

import app.network.Callback;

import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.activity.ReportActivity;
import com.lorlabex.yingpai.ui.fragment.FaceCompleteFragment;

import app.raldera.CategoryData;
import app.raldera.DisrobeViewModel;
import app.raldera.PersonalViewModel;
import app.raldera.ResendCountDownTimer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ResultCallbackAdapter implements Callback {
    public final int kind;
    /**
     * The object the result applies to; its type must match kind.
     */
    public final Object owner;

    public ResultCallbackAdapter(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.kind) {
            case 0:
                ReportActivity reportActivity = (ReportActivity) this.owner;
                Data data = (Data) obj;
                Intrinsics.checkNotNullParameter(reportActivity, "this$0");
                Intrinsics.checkNotNullParameter(data, "it");
                String string = reportActivity.getString(R.string.report_success);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(msgId)");
                Toast toastMakeText = Toast.makeText(reportActivity, string, 0);
                toastMakeText.setGravity(17, 0, 0);
                toastMakeText.show();
                // The toast is shown before finish and stays on screen after the activity closes.
                reportActivity.finish();
                return;
            case 1:
                FaceCompleteFragment faceCompleteFragment = (FaceCompleteFragment) this.owner;
                Unit unit = (Unit) obj;
                Intrinsics.checkNotNullParameter(faceCompleteFragment, "this$0");
                Intrinsics.checkNotNullParameter(unit, "it");
                // The Unit result carries no data; success only ends the loading state.
                faceCompleteFragment.dismissLoading();
                return;
            case 2:
                DisrobeViewModel disrobeViewModel = (DisrobeViewModel) this.owner;
                Resp resp = (Data) obj;
                Intrinsics.checkNotNullParameter(disrobeViewModel, "this$0");
                Intrinsics.checkNotNullParameter(resp, "it");
                DataList res = (DataList) resp.getRes();
                // A null res body produces CategoryData with a null list instead of failing.
                disrobeViewModel.getCategoryDataLiveData().setValue(new CategoryData(res != null ? res.getDatas() : null, null, 2));
                return;
            case 3:
                PersonalViewModel personalViewModel = (PersonalViewModel) this.owner;
                Data data2 = (Data) obj;
                Intrinsics.checkNotNullParameter(personalViewModel, "this$0");
                Intrinsics.checkNotNullParameter(data2, "it");
                // The started timer is stored on the view model and replaces any earlier reference
                // held there.
                personalViewModel.countDownTimer = new ResendCountDownTimer(personalViewModel, 60000L).start();
                return;
            default:
                Function0 function0 = (Function0) this.owner;
                Unit unit2 = (Unit) obj;
                Intrinsics.checkNotNullParameter(function0, "$onComplete");
                Intrinsics.checkNotNullParameter(unit2, "it");
                // In the default branch, owner is a Function0 that runs once per result; the Unit
                // value is ignored.
                function0.invoke();
                return;
        }
    }
}
