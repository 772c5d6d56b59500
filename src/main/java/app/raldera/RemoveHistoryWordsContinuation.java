/*
 * Coroutine body that erases the stored search history. It removes key_history_keys from the Prefs
 * store and posts an empty list to the view model's history LiveData, so observers and storage
 * both end up empty. The body runs without suspending, inside invoke.
 */
package app.raldera;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.tencent.mmkv.MMKV;

import app.util.Prefs;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.lorlabex.yingpai.viewmodel.SearchTemplateViewModel$removeHistoryWords$1", f = "SearchTemplateViewModel.kt", l = {}, m = "invokeSuspend")
public final class RemoveHistoryWordsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // View model whose history LiveData receives the empty list.
    public final SearchTemplateViewModel $viewModel;

    public RemoveHistoryWordsContinuation(SearchTemplateViewModel searchTemplateViewModel, Continuation<? super RemoveHistoryWordsContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$viewModel = searchTemplateViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Fresh instance per launch, tied to the given continuation.
        return (Continuation<Unit>) (Continuation) new RemoveHistoryWordsContinuation(this.$viewModel, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        // Runs the body at once in a new instance; it never suspends, so it returns Unit after the
        // work is done.
        RemoveHistoryWordsContinuation removeHistoryWordsContinuation = new RemoveHistoryWordsContinuation(this.$viewModel, continuation);
        Unit unit = Unit.INSTANCE;
        removeHistoryWordsContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MMKV mmkv = Prefs.INSTANCE.getPrefs();
        // Once the key is gone, RequestHistoryWordsContinuation reads the default empty string and
        // posts an empty list.
        mmkv.remove("key_history_keys");
        // Posting an empty list instead of null lets AddHistoryWordContinuation and observers
        // treat cleared history like any other list. postValue is used because this runs off the
        // main thread.
        this.$viewModel.getHistoryWords().postValue(java.util.Collections.emptyList());
        return Unit.INSTANCE;
    }
}
