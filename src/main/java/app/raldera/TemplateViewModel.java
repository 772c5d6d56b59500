package app.raldera;

import android.fast.http.api.Data;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.w_2;

import java.lang.reflect.Type;
import java.util.Set;

import app.action.ResultDispatcher;
import app.selvadex.ResultHandler;
import app.model.TopicData;
import app.net.ApiFactory;
import app.network.ApiBuilder;
import app.util.LazyUtils;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import routing.ApiErrorHandler;

/**
 * Holds the topic result, the state and the selection. Each is created on first access through its
 * factory singleton.
 */
public final class TemplateViewModel extends ViewModel {
    public final Lazy resultLiveData;
    public final Lazy stateLiveData;
    /**
     * Backed by a LinkedHashSet, so ids keep insertion order. Every caller of getSelectedIds gets
     * the same mutable set.
     */
    public final Lazy selectedIds;

    public TemplateViewModel() {
        this.resultLiveData = LazyUtils.lazy(ResultLiveDataFactory.INSTANCE);
        this.stateLiveData = LazyUtils.lazy(StateLiveDataFactory.INSTANCE);
        this.selectedIds = LazyUtils.lazy(SelectedIdsFactory.INSTANCE);
    }

    /**
     * Sends the topic request with response type Data<DataList<TopicItem>>. Success goes to
     * ResultHandler and failure to ResultDispatcher, both bound to this view model.
     */
    public final void fetchTemplates() {
        ApiFactory factory = ApiFactory.INSTANCE;
        final class ApiConfig extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                ApiBuilder api = (ApiBuilder) o;
                Intrinsics.checkNotNullParameter(api, "$this$api");
                api.params(TopicApiConfig.instance);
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

        // If the generic response type cannot be resolved, the method throws
        // IllegalArgumentException before any request is sent.
        Type returnType = new TemplateListType().type;
        if (returnType != null) {
            androidx.emoji2.text.j_2.f(factory, returnType, config);
            return;
        }

        StringBuilder message = new StringBuilder();
        message.append("Can't get return type of ");
        message.append(Data.class);
        String text = message.toString();
        throw new IllegalArgumentException(text.toString());
    }

    public final Set<String> getSelectedIds() {
        return (Set<String>)this.selectedIds.getValue();
    }

    public final w_2<TopicData> getResultLiveData() {
        return (w_2<TopicData>)this.resultLiveData.getValue();
    }

}
