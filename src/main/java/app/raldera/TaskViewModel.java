/*
 * View model for the paged list of works. getWorks picks an offset, and loadTasks enqueues a
 * task-list request bound to this view model. Its config registers TaskListParams, an
 * OffsetHandler start hook, a ResponseProcessor converter, TaskPageDispatcher on success and
 * PairDispatcher on error. Results are exposed through worksResult, and a set of WorkResponse
 * objects is kept in trackedTasks; both are created lazily on first access.
 */
package app.raldera;

import kotlin.LazyKt;
import app.network.ApiRequests;

import android.fast.http.api.DataList;
import android.fast.http.api.Resp;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.model.WorkListExtra;
import app.model.WorkResponse;
import app.net.ApiFactory;
import app.network.ApiBuilder;
import app.network.TypeToken;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import paging.OffsetHandler;
import routing.ResponseProcessor;

import java.lang.reflect.Type;
import java.util.HashSet;

public final class TaskViewModel extends ViewModel {
    /**
     * Created on the first call to getWorksResult. Kotlin's default lazy initializes it once, even
     * under concurrent access.
     */
    public final Lazy worksResult$delegate = LazyKt.lazy(LiveDataSupplier.INSTANCE);
    /**
     * A HashSet, so each WorkResponse is kept once according to its equals and hashCode.
     */
    public final Lazy trackedTasks$delegate = LazyKt.lazy(HashSetSupplier.INSTANCE);
    /** Offset of the next page: where the works loaded so far end (set by TaskPageDispatcher). */
    public int nextOffset;

    /**
     * Factory handed to the lazy delegate; each call makes a new empty set.
     */
    public static final class HashSetSupplier extends Lambda implements Function0 {
        public static final HashSetSupplier INSTANCE = new HashSetSupplier();

        public HashSetSupplier() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new HashSet<>();
        }
    }

    public static final class LiveDataSupplier extends Lambda implements Function0 {
        public static final LiveDataSupplier INSTANCE = new LiveDataSupplier();

        public LiveDataSupplier() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new MutableLiveData<>();
        }
    }

    /**
     * Request config for one page. The same offset goes to the params, the start hook and both
     * result handlers, so each knows which page it serves.
     */
    public static final class TaskListApiConfig extends Lambda implements Function1 {
        public final int offset;
        public final TaskViewModel viewModel;

        public TaskListApiConfig(int offset, TaskViewModel viewModel) {
            super(1);
            this.offset = offset;
            this.viewModel = viewModel;
        }

        @Override
        public Object invoke(Object o) {
            ApiBuilder api = (ApiBuilder) o;
            Intrinsics.checkNotNullParameter(api, "$this$api");
            api.params(new TaskListParams(this.offset));
            api.onStart(new OffsetHandler(this.offset));
            // The running tasks of the page go to ListStore, which polls them ("making" count).
            api.setConverter(new ResponseProcessor(0));
            api.onSuccess(new TaskPageDispatcher(this.offset, this.viewModel));
            // PairDispatcher in mode 2 handles failures for this page.
            api.onError(new PairDispatcher(this.viewModel, this.offset, 2));
            return Unit.INSTANCE;
        }
    }

    public static final class TaskListTypeToken extends TypeToken<Resp<DataList<WorkResponse>, WorkListExtra>> {
    }

    public final HashSet<WorkResponse> getTrackedTasks() {
        return (HashSet) this.trackedTasks$delegate.getValue();
    }

    public final MutableLiveData<WorksResult> getWorksResult() {
        return (MutableLiveData) this.worksResult$delegate.getValue();
    }

    /**
     * Enqueues a page request starting at offset. It throws IllegalArgumentException if the type
     * token yields no type.
     */
    public final void loadTasks(int offset) {
        ApiFactory factory = ApiFactory.INSTANCE;
        TaskListApiConfig config = new TaskListApiConfig(offset, this);
        Type type = new TaskListTypeToken().type;
        if (type == null) {
            String message = Intrinsics.stringPlus("Can't get return type of ", Resp.class);
            throw new IllegalArgumentException(message.toString());
        }
        ApiRequests.enqueue(factory, type, config);
    }

    /** Reloads the first page (refresh) or loads the page after the works loaded so far. */
    public final void getWorks(boolean refresh) {
        // A refresh always asks for offset 0. Otherwise, with nextOffset at 20, the request starts
        // at 20.
        loadTasks(refresh ? 0 : nextOffset);
    }

    /**
     * Same as getWorks(false): loads the next page.
     */
    public final void getWorks() {
        getWorks(false);
    }
}
