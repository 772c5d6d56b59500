/*
 * Routes one callback result to a handler picked by kind, acting on the object held in target.
 * Kinds 0 and 1 close the loading indicator of a contribute or report screen, and kind 2 shows a
 * download-failure toast from a face-complete fragment. Kind 3 passes an error message to an
 * onComplete function, kind 4 runs an onStart function, and every other kind publishes a data list
 * to a view model. The caller must pair each kind with a target and a result of the types that
 * branch casts to.
 */
package app.action;

import android.content.Context;
import android.fast.http.api.Data;
import android.fast.http.api.DataList;
import android.widget.Toast;

import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.activity.ContributeActivity;
import com.lorlabex.yingpai.ui.activity.ReportActivity;
import com.lorlabex.yingpai.ui.fragment.FaceCompleteFragment;

import app.network.Callback;
import app.network.ResponseBody;
import app.raldera.TemplateStateViewModel;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;

/**
 * A target or result of the wrong type for the kind throws ClassCastException at the cast, before
 * the handler does anything.
 */
public final class CompletionDispatcher implements Callback {

    public final int kind;
    public final Object target;

    public CompletionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult(Object obj) {
        // Any kind other than 0 to 4, negative values included, falls to the default branch.
        switch (kind) {
            case 0: {
                ContributeActivity contributeActivity = (ContributeActivity) target;
                Unit u = (Unit) obj;
                Intrinsics.checkNotNullParameter(contributeActivity, "this$0");
                // The Kotlin null checks throw NullPointerException when target or result is null,
                // so no branch runs with a missing argument.
                Intrinsics.checkNotNullParameter(u, "it");
                contributeActivity.dismissLoading();
                break;
            }
            case 1: {
                ReportActivity reportActivity = (ReportActivity) target;
                Unit u = (Unit) obj;
                Intrinsics.checkNotNullParameter(reportActivity, "this$0");
                Intrinsics.checkNotNullParameter(u, "it");
                reportActivity.dismissLoading();
                break;
            }
            case 2: {
                FaceCompleteFragment faceCompleteFragment = (FaceCompleteFragment) target;
                ResponseBody responseBody = (ResponseBody) obj;
                Intrinsics.checkNotNullParameter(faceCompleteFragment, "this$0");
                Intrinsics.checkNotNullParameter(responseBody, "it");
                // requireContext throws IllegalStateException once the fragment is detached, so
                // this result must arrive while the fragment is attached.
                Context context = faceCompleteFragment.requireContext();
                String string = context.getString(R.string.download_video_failed);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(msgId)");
                Toast toast = Toast.makeText(context, string, 0);
                toast.setGravity(0x11, 0, 0);
                toast.show();
                break;
            }
            case 3: {
                Function2 function2 = (Function2) target;
                ResponseBody responseBody = (ResponseBody) obj;
                Intrinsics.checkNotNullParameter(function2, "$onComplete");
                Intrinsics.checkNotNullParameter(responseBody, "it");
                // Failure is passed as (null, message), while ErrorDispatcher's default branch
                // passes success as (result, null), so onComplete tells them apart by which
                // argument is null.
                function2.invoke(null, ResponseBody.errMessage(responseBody));
                break;
            }
            case 4: {
                Function0 onStart = (Function0) target;
                Unit unit = (Unit) obj;
                Intrinsics.checkNotNullParameter(onStart, "$onStart");
                Intrinsics.checkNotNullParameter(unit, "it");
                onStart.invoke();
                break;
            }
            default: {
                TemplateStateViewModel templateStateViewModel = (TemplateStateViewModel) target;
                Data data = (Data) obj;
                Intrinsics.checkNotNullParameter(templateStateViewModel, "this$0");
                Intrinsics.checkNotNullParameter(data, "it");
                DataList dataList = (DataList) data.getRes();
                Objects.toString(dataList != null ? dataList.getDatas() : null);
                // The value of stateLiveData is itself the MutableLiveData that receives the list,
                // so the list is set on that inner object.
                MutableLiveData liveData = (MutableLiveData) templateStateViewModel.stateLiveData.getValue();
                DataList dataList2 = (DataList) data.getRes();
                // A response without a DataList sets null, so observers must handle a null list;
                // LiveData.setValue must be called on the main thread.
                liveData.setValue(dataList2 != null ? (List) dataList2.getDatas() : null);
            }
        }
    }
}
