package app.raldera;

import app.network.Callback;
import app.network.ResponseBody;

/** Failure of one works page: posts a WorksResult with the error text (offset 0 = refresh). */
public final class PairDispatcher implements Callback<ResponseBody> {
    public final TaskViewModel viewModel;
    public final int offset;
    public final int kind;

    public PairDispatcher(TaskViewModel viewModel, int offset, int kind) {
        this.viewModel = viewModel;
        this.offset = offset;
        this.kind = kind;
    }

    @Override
    public void onResult(ResponseBody error) {
        viewModel.getWorksResult().setValue(new WorksResult(offset == 0, null, ResponseBody.errMessage(error), 2));
    }
}
