package app.raldera;

import android.fast.http.api.DataList;
import android.fast.http.api.Resp;

import java.util.List;

import app.model.WorkResponse;
import app.network.Callback;

/** Success of one works page: posts it as a WorksResult (offset 0 = refresh) and moves the next offset on. */
public final class TaskPageDispatcher implements Callback<Object> {
    public final int offset;
    public final TaskViewModel viewModel;

    public TaskPageDispatcher(int offset, TaskViewModel viewModel) {
        this.offset = offset;
        this.viewModel = viewModel;
    }

    @Override
    public void onResult(Object value) {
        DataList<WorkResponse> page = (DataList<WorkResponse>) ((Resp) value).getRes();
        List<WorkResponse> works = page != null ? page.getDatas() : null;
        viewModel.nextOffset = offset + (works != null ? works.size() : 0);
        viewModel.getWorksResult().setValue(new WorksResult(offset == 0, works, null, 4));
    }
}
