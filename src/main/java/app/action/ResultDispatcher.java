package app.action;

import android.widget.Toast;

import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.activity.ContributeActivity;
import com.lorlabex.yingpai.ui.activity.ReportActivity;
import com.lorlabex.yingpai.ui.fragment.FaceCompleteFragment;

import app.model.TopicData;
import app.network.Callback;
import app.network.ResponseBody;
import app.raldera.SearchTemplateViewModel;
import app.raldera.TemplateViewModel;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * One Callback shared by several screens. kind picks the branch, and target must have that
 * branch's type or the cast throws ClassCastException. Any kind other than 0 to 3 takes the
 * TemplateViewModel branch.
 */
public final class ResultDispatcher implements Callback {

    public final int kind;
    public final Object target;

    public ResultDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult(Object obj) {
        switch (kind) {
            case 0: {
                ContributeActivity contributeActivity = (ContributeActivity) target;
                ResponseBody responseBody = (ResponseBody) obj;
                Intrinsics.checkNotNullParameter(contributeActivity, "this$0");
                Intrinsics.checkNotNullParameter(responseBody, "it");
                String str = ResponseBody.errMessage(responseBody);
                // When q returns null, the contribute_failed text is shown instead.
                if (str == null) {
                    str = contributeActivity.getString(R.string.contribute_failed);
                    Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.contribute_failed)");
                }
                Toast toast = Toast.makeText(contributeActivity, str, 0);
                toast.setGravity(0x11, 0, 0);
                toast.show();
                break;
            }
            case 1: {
                ReportActivity reportActivity = (ReportActivity) target;
                Unit u = (Unit) obj;
                Intrinsics.checkNotNullParameter(reportActivity, "this$0");
                Intrinsics.checkNotNullParameter(u, "it");
                int mode = BaseActivity.DEFAULT_MODE;
                // The Unit argument carries nothing. This branch only shows the loading state with
                // an empty message.
                reportActivity.showLoading("");
                break;
            }
            case 2: {
                FaceCompleteFragment f = (FaceCompleteFragment) target;
                File file = (File) obj;
                Intrinsics.checkNotNullParameter(f, "this$0");
                Intrinsics.checkNotNullParameter(file, "it");
                int index = FaceCompleteFragment.INDEX_ZERO;
                f.saveToAlbum(file);
                break;
            }
            case 3: {
                SearchTemplateViewModel tvm = (SearchTemplateViewModel) target;
                ResponseBody error = (ResponseBody) obj;
                Intrinsics.checkNotNullParameter(tvm, "this$0");
                Intrinsics.checkNotNullParameter(error, "it");
                Intrinsics.checkNotNullParameter("requestHotWords. error = " + ResponseBody.errMessage(error), "tag");
                // On error, null is handed to the suggestions holder rather than an empty list, so
                // observers must accept null.
                tvm.getHotWords().setValue(null);
                break;
            }
            default: {
                TemplateViewModel viewModel = (TemplateViewModel) target;
                ResponseBody error = (ResponseBody) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(error, "it");
                // Errors reach observers as a TopicData whose first argument is null. Observers
                // have to tell it apart from a loaded result.
                viewModel.getResultLiveData().setValue(new TopicData(null, ResponseBody.errMessage(error), 1));
            }
        }
    }
}
