/*
 * A shared failure callback for three view models, whose behaviour depends on kind. Kind 0 posts
 * an error state to a SearchTemplateViewModel's search results, kind 1 to a
 * TemplateListViewModel's list data, and any other value to a UserTemplateViewModel's state data.
 * In every branch, flag 0 marks the failure as belonging to a first-page load, and the error text
 * comes from ResponseBody.errMessage.
 */
package app.raldera;

import androidx.lifecycle.ViewModel;

import app.network.Callback;
import app.network.ResponseBody;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorStateHandler implements Callback {
    public final int kind;
    /**
     * Stored as Object and cast in onResult. The target type must therefore match kind, or the
     * cast throws when the result arrives.
     */
    public final Object target;
    public final int flag;

    public ErrorStateHandler(ViewModel target, int flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void onResult(Object result) {
        // Every branch uses postValue, so the callback may run off the main thread.
        switch (this.kind) {
            case 0: {
                SearchTemplateViewModel viewModel = (SearchTemplateViewModel)this.target;
                int f = this.flag;
                ResponseBody resp = (ResponseBody)result;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(resp, "it");
                // Only the first-page flag and the message vary here; the other arguments are
                // fixed.
                viewModel.getSearchResults().postValue(new TemplateListState(f == 0 ? true : false, false, 0, null, ResponseBody.errMessage(resp), null, 46));
                return;
            }
            case 1: {
                TemplateListViewModel viewModel = (TemplateListViewModel)this.target;
                int f = this.flag;
                ResponseBody resp = (ResponseBody)result;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(resp, "it");
                viewModel.getLiveData().postValue(new TemplateListState(f == 0 ? true : false, false, 0, null, ResponseBody.errMessage(resp), null, 46));
                return;
            }
            default: {
                UserTemplateViewModel viewModel = (UserTemplateViewModel)this.target;
                int f = this.flag;
                ResponseBody resp = (ResponseBody)result;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(resp, "it");
                // The user-template state carries no list here, only the first-page flag and the
                // error text.
                viewModel.getStateLiveData().postValue(new UserTemplateState(f == 0 ? true : false, null, ResponseBody.errMessage(resp), 2));
                return;
            }
        }
    }
}
