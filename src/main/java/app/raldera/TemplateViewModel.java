/*
 * A view model that loads the topic list and keeps a set of selected ids. fetchTemplates builds an
 * ApiBuilder configuration, resolves the response type from TemplateListType and enqueues the
 * request through ApiRequests. Success is routed to a ResultHandler and failure to a
 * ResultDispatcher, both bound to this view model. The live data holders and the id set are
 * created lazily on first read.
 */
package app.raldera;

import kotlin.LazyKt;
import app.network.ApiRequests;

import android.fast.http.api.Data;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import java.lang.reflect.Type;
import java.util.Set;

import app.action.ResultDispatcher;
import app.selvadex.ResultHandler;
import app.model.TopicData;
import app.net.ApiFactory;
import app.network.ApiBuilder;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import routing.ApiErrorHandler;

public final class TemplateViewModel extends ViewModel {
    public final Lazy resultLiveData;
    public final Lazy stateLiveData;
    public final Lazy selectedIds;

    public TemplateViewModel() {
        // Each lazy wraps a factory that builds a new instance, so every view model gets its own
        // holders and set.
        this.resultLiveData = LazyKt.lazy(ResultLiveDataFactory.INSTANCE);
        this.stateLiveData = LazyKt.lazy(StateLiveDataFactory.INSTANCE);
        this.selectedIds = LazyKt.lazy(SelectedIdsFactory.INSTANCE);
    }

    public final void fetchTemplates() {
        ApiFactory factory = ApiFactory.INSTANCE;
        // A local class, so the callbacks it installs can capture TemplateViewModel.this.
        final class ApiConfig extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                ApiBuilder api = (ApiBuilder) o;
                Intrinsics.checkNotNullParameter(api, "$this$api");
                // The request parameters come from TopicListParams; ApiErrorHandler is installed
                // before the success and failure callbacks.
                api.params(TopicListParams.instance);
                api.handler(ApiErrorHandler.INSTANCE);
                api.onSuccess(new ResultHandler(TemplateViewModel.this, 8));
                api.onFailure(new ResultDispatcher(TemplateViewModel.this, 4));
                return Unit.INSTANCE;
            }

            ApiConfig() {
                super(1);
            }
        }
        ApiConfig config = new ApiConfig();

        // The type comes from the TypeToken subclass. If it is null, nothing is enqueued and an
        // IllegalArgumentException naming Data.class is thrown instead.
        Type returnType = new TemplateListType().type;
        if (returnType != null) {
            ApiRequests.enqueue(factory, returnType, config);
            return;
        }

        StringBuilder message = new StringBuilder();
        message.append("Can't get return type of ");
        message.append(Data.class);
        String text = message.toString();
        throw new IllegalArgumentException(text.toString());
    }

    /** Pull-to-refresh of the discovery page: forgets the topics in flight and reloads the list. */
    public final void refresh() {
        // The set is cleared before the new request is queued, so it is already empty when any
        // callback runs.
        getSelectedIds().clear();
        fetchTemplates();
    }

    public final Set<String> getSelectedIds() {
        // The first call runs SelectedIdsFactory; every later call returns that same set.
        return (Set<String>)this.selectedIds.getValue();
    }

    public final MutableLiveData<TopicData> getResultLiveData() {
        return (MutableLiveData<TopicData>)this.resultLiveData.getValue();
    }

}
