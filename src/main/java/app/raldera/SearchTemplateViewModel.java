package app.raldera;

import android.fast.http.api.DataList;
import android.fast.http.api.Resp;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.w_2;

import java.lang.reflect.Type;
import java.util.List;

import app.api.ApiRequest;
import app.network.TypeToken;
import app.model.Template;
import app.model.UserData;
import app.net.ApiClient;

public final class SearchTemplateViewModel extends ViewModel {

    public final nc.c_2 templateLiveData$delegate = w8.fb_2.v(TemplatesLiveDataInit.INSTANCE);

    public final nc.c_2 suggestionsLiveData$delegate = w8.fb_2.v(SuggestionsLiveDataInit.INSTANCE);

    public final nc.c_2 historyLiveData$delegate = w8.fb_2.v(HistoryWordsLiveDataInit.INSTANCE);

    public static final class TemplatesLiveDataInit extends yc.i_2 implements xc.a_2 {

        public static final TemplatesLiveDataInit INSTANCE = new TemplatesLiveDataInit();

        public TemplatesLiveDataInit() {
            super(0);
        }

        @Override
        public Object a() {
            return new w_2<>();
        }
    }

    public static final class SuggestionsLiveDataInit extends yc.i_2 implements xc.a_2 {

        public static final SuggestionsLiveDataInit INSTANCE = new SuggestionsLiveDataInit();

        public SuggestionsLiveDataInit() {
            super(0);
        }

        @Override
        public Object a() {
            return new w_2<>();
        }
    }

    public static final class HistoryWordsLiveDataInit extends yc.i_2 implements xc.a_2 {

        public static final HistoryWordsLiveDataInit INSTANCE = new HistoryWordsLiveDataInit();

        public HistoryWordsLiveDataInit() {
            super(0);
        }

        @Override
        public Object a() {
            return new w_2<>();
        }
    }

    public static final class SearchTypeToken extends TypeToken<Resp<DataList<Template>, UserData>> {
    }

    public final void requestSearch(String str, int page) {
        ApiClient apiClient = ApiClient.INSTANCE;
        Type type = new SearchTypeToken().type;
        if (type == null) {
            throw new IllegalArgumentException(("Can't get return type of " + Resp.class).toString());
        }
        ApiRequest apiRequest = new ApiRequest<>(apiClient);
        apiRequest.setName("api");
        apiRequest.setType(2);
        apiRequest.config.path = "/s/api";
        apiRequest.params(new SearchTemplatesParams(str, page));
        apiRequest.onSuccess(new TemplateResponseHandler(this, page, 0));
        apiRequest.onError(new ResultHandler(this, page, 0));
        apiRequest.execute(type);
    }

    public final w_2<List<String>> getHistoryWords() {
        return (w_2) this.historyLiveData$delegate.getValue();
    }

    public final w_2<List<String>> getSuggestions() {
        return (w_2) this.suggestionsLiveData$delegate.getValue();
    }

    public final w_2<TemplateResult> getTemplates() {
        return (w_2) this.templateLiveData$delegate.getValue();
    }
}
