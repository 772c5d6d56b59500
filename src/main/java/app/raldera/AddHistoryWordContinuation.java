/*
 * Coroutine body that records one search word in the history. It builds a new list with the word
 * at the head, followed by older words from the view model's history LiveData. It saves that list
 * to the Prefs key-value store as one comma-joined string under key_history_keys, then posts it
 * back to the same LiveData. The result therefore depends on whatever list was last posted there.
 */
package app.raldera;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

import app.util.Prefs;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.lorlabex.yingpai.viewmodel.SearchTemplateViewModel$addHistoryWord$1", f = "SearchTemplateViewModel.kt", l = {}, m = "invokeSuspend")
public final class AddHistoryWordContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Word to put at the head of the history; captured when SearchTemplateViewModel.addHistoryWord
    // launches this block.
    public final String $word;
    public final SearchTemplateViewModel $viewModel;

    public AddHistoryWordContinuation(String str, SearchTemplateViewModel searchTemplateViewModel, Continuation<? super AddHistoryWordContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$word = str;
        this.$viewModel = searchTemplateViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets a fresh instance bound to its own continuation, so captured values are
        // never shared between runs.
        return (Continuation<Unit>) (Continuation) new AddHistoryWordContinuation(this.$word, this.$viewModel, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        // Builds a fresh instance and runs the body directly. The body never suspends, so all of
        // its work finishes inside this call before Unit is returned.
        AddHistoryWordContinuation addHistoryWordContinuation = new AddHistoryWordContinuation(this.$word, this.$viewModel, continuation);
        Unit unit = Unit.INSTANCE;
        addHistoryWordContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure instead of a value.
        ResultKt.throwOnFailure(obj);
        // The new word goes first, followed by up to 19 earlier distinct words.
        List mutableListOf = CollectionsKt.mutableListOf(new String[]{this.$word});
        // The LiveData holds null until some list has been posted; in that case only the new word
        // is stored.
        Iterable iterable = (List) this.$viewModel.getHistoryWords().getValue();
        if (iterable != null) {
            String str = this.$word;
            for (String str2 : (Iterable<String>) iterable) {
                // Skipping equal words moves a repeated word to the front. For example, history
                // [a, b, c] plus word b gives [b, a, c]. The size check runs on every add, so the
                // list stops at 20 even when the old list is longer.
                if (!Intrinsics.areEqual(str2, str) && mutableListOf.size() < 20) {
                    mutableListOf.add(str2);
                }
            }
        }
        // Entries are joined with commas and split on commas when read back, so the stored text
        // holds one entry per comma-separated piece.
        Prefs.INSTANCE.getPrefs().putString("key_history_keys", CollectionsKt.joinToString(mutableListOf, ",", "", "", -1, "...", null));
        // postValue is needed because this runs on the IO dispatcher, not the main thread.
        this.$viewModel.getHistoryWords().postValue(mutableListOf);
        return Unit.INSTANCE;
    }
}
