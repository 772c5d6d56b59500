/*
 * The template list's failure callback. It posts a TemplateListState carrying the response's error
 * message to the view model's live data. A flag of 0 marks the failed load as a first-page
 * refresh; any other flag marks it as a later page.
 */
package app.raldera;

import app.network.Callback;
import app.network.ResponseBody;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorCallback implements Callback {
    public final TemplateListViewModel viewModel;
    public final int flag;
    public ErrorCallback(TemplateListViewModel viewModel, int flag) {
        this.viewModel = viewModel;
        this.flag = flag;
    }

    @Override
    public final void onResult(Object result) {
        TemplateListViewModel templateListViewModel = this.viewModel;
        int n = this.flag;
        ResponseBody resp = (ResponseBody)result;
        Intrinsics.checkNotNullParameter(templateListViewModel, "this$0");
        Intrinsics.checkNotNullParameter(resp, "it");
        // postValue hands the state over asynchronously, so this can run on any thread.
        templateListViewModel.getLiveData().postValue(new TemplateListState(n == 0, false, 0, null, ResponseBody.errMessage(resp), null, 46));
    }
}
