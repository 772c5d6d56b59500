package app.jalrarix;

import com.lorlabex.yingpai.ui.fragment.MyWorksFragment;

import java.util.HashSet;

import app.model.WorkResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The server deleted the selected works: the loading dialog closes, the deleted works leave the
 * list and the tracked set, and the list leaves selection mode.
 */
public final class MyWorksDeleteSuccessAction extends Lambda implements Function0 {
    public final MyWorksFragment fragment;

    public MyWorksDeleteSuccessAction(MyWorksFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        fragment.dismissLoading();
        HashSet<WorkResponse> deleted = fragment.getViewModel().getTrackedTasks();
        fragment.getAdapter().getItems().removeAll(deleted);
        deleted.clear();
        fragment.setInSelectionMode(false);
        fragment.getAdapter().notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
