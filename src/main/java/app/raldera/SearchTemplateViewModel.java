/*
 * ViewModel behind template search. It exposes three lazily created MutableLiveData: search
 * results, hot words and history words. Searches and hot-word queries are network calls whose
 * handlers post into these LiveData. History reads, adds and clears each run as a separate
 * coroutine on the IO dispatcher in viewModelScope, storing the words in the Prefs store. Those
 * coroutines are cancelled when the view model is cleared.
 */
package app.raldera;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;

import android.fast.http.api.DataList;
import android.fast.http.api.Resp;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import java.lang.reflect.Type;

import androidx.lifecycle.ViewModelKt;
import app.action.ResultDispatcher;
import app.network.ApiBuilder;
import app.network.ApiRequests;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import java.util.List;

import service.ServiceCall;
import app.network.TypeToken;
import app.model.Template;
import app.model.UserData;
import app.net.ApiFactory;

public final class SearchTemplateViewModel extends ViewModel {

    /**
     * Backs getSearchResults; created on first access.
     */
    public final Lazy templateLiveData$delegate = LazyKt.lazy(TemplatesLiveDataInit.INSTANCE);

    /**
     * Backs getHotWords; created on first access.
     */
    public final Lazy suggestionsLiveData$delegate = LazyKt.lazy(SuggestionsLiveDataInit.INSTANCE);

    /**
     * Backs getHistoryWords; the three history coroutines read and write it.
     */
    public final Lazy historyLiveData$delegate = LazyKt.lazy(HistoryWordsLiveDataInit.INSTANCE);

    public static final class TemplatesLiveDataInit extends Lambda implements Function0 {

        public static final TemplatesLiveDataInit INSTANCE = new TemplatesLiveDataInit();

        public TemplatesLiveDataInit() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new MutableLiveData<>();
        }
    }

    public static final class SuggestionsLiveDataInit extends Lambda implements Function0 {

        public static final SuggestionsLiveDataInit INSTANCE = new SuggestionsLiveDataInit();

        public SuggestionsLiveDataInit() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new MutableLiveData<>();
        }
    }

    public static final class HistoryWordsLiveDataInit extends Lambda implements Function0 {

        public static final HistoryWordsLiveDataInit INSTANCE = new HistoryWordsLiveDataInit();

        public HistoryWordsLiveDataInit() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new MutableLiveData<>();
        }
    }

    /**
     * Subclassing keeps the full generic response type available through the type field, which
     * requestSearch passes to execute.
     */
    public static final class SearchTypeToken extends TypeToken<Resp<DataList<Template>, UserData>> {
    }

    /**
     * Builds a ServiceCall against the /s/api path with SearchTemplatesParams for the query and
     * page. The success and error handlers both receive the page, so a result can be matched to
     * the page that was requested.
     */
    public final void requestSearch(String str, int page) {
        ApiFactory apiClient = ApiFactory.INSTANCE;
        Type type = new SearchTypeToken().type;
        // Without a resolved response type the call cannot be parsed, so it fails early with
        // IllegalArgumentException.
        if (type == null) {
            throw new IllegalArgumentException(("Can't get return type of " + Resp.class).toString());
        }
        ServiceCall apiRequest = new ServiceCall<>(apiClient);
        apiRequest.setMethodName("api");
        apiRequest.setHttpMethod(2);
        apiRequest.builder.relativeUrl = "/s/api";
        apiRequest.params(new SearchTemplatesParams(str, page));
        apiRequest.onSuccess(new TemplateResponseHandler(this, page, 0));
        apiRequest.onError(new ErrorStateHandler(this, page, 0));
        apiRequest.execute(type);
    }

    public final MutableLiveData<List<String>> getHistoryWords() {
        // The lazy delegate creates the LiveData on first call; later calls return the same
        // object.
        return (MutableLiveData) this.historyLiveData$delegate.getValue();
    }

    public final MutableLiveData<List<String>> getHotWords() {
        return (MutableLiveData) this.suggestionsLiveData$delegate.getValue();
    }

    public final MutableLiveData<TemplateResult> getSearchResults() {
        return (MutableLiveData) this.templateLiveData$delegate.getValue();
    }

    /** Loads the hot words (RaldeRaTemplate.getHotWords) into getHotWords(); null on error. */
    public final void requestHotWords() {
        // The response is parsed as Data of DataList of String.
        Type type = new StringListTypeToken().type;
        // Configures the call: HotWordsParams fills the parameters, and the result and error
        // handlers receive this view model.
        Function1<ApiBuilder, Unit> block = api -> {
            api.params(HotWordsParams.INSTANCE);
            api.onSuccess(new app.selvadex.ResultHandler(this, 5));
            api.onError(new ResultDispatcher(this, 3));
            return Unit.INSTANCE;
        };
        ApiRequests.enqueue(ApiFactory.INSTANCE, type, block);
    }

    /** Loads the stored search words into getHistoryWords(). */
    public final void requestHistoryWords() {
        // The new coroutine starts with a null parent continuation; the launcher supplies the real
        // one.
        launchIo(new RequestHistoryWordsContinuation(this, null));
    }

    /** Stores word as the newest search word (at most 20, no repeats) and posts the list. */
    public final void addHistoryWord(String word) {
        // The word is saved and posted asynchronously, so getHistoryWords changes after this
        // returns.
        launchIo(new AddHistoryWordContinuation(word, this, null));
    }

    /** Forgets all stored search words. */
    public final void clearHistory() {
        launchIo(new RemoveHistoryWordsContinuation(this, null));
    }

    private void launchIo(Function2<Object, Object, Object> block) {
        // Separate launches on the IO pool may run in parallel, so there is no ordering between,
        // for example, addHistoryWord and clearHistory called back to back.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (Function2) block);
    }
}
