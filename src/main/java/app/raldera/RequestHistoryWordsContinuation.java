/*
 * Coroutine body that loads the saved search history. It reads the comma-joined string under
 * key_history_keys from the Prefs store, splits it into words, drops empty pieces and posts the
 * result to the view model's history LiveData. This is the reverse of the joining that
 * AddHistoryWordContinuation does.
 */
package app.raldera;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.util.Prefs;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.lorlabex.yingpai.viewmodel.SearchTemplateViewModel$requestHistoryWords$1", f = "SearchTemplateViewModel.kt", l = {}, m = "invokeSuspend")
public final class RequestHistoryWordsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchTemplateViewModel $viewModel;

    public RequestHistoryWordsContinuation(SearchTemplateViewModel searchTemplateViewModel, Continuation<? super RequestHistoryWordsContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$viewModel = searchTemplateViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Fresh instance per launch, tied to the given continuation.
        return (Continuation<Unit>) (Continuation) new RequestHistoryWordsContinuation(this.$viewModel, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        // Runs the body at once; it never suspends, so all work is done when Unit is returned.
        RequestHistoryWordsContinuation requestHistoryWordsContinuation = new RequestHistoryWordsContinuation(this.$viewModel, continuation);
        Unit unit = Unit.INSTANCE;
        requestHistoryWordsContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Iterable iterable;
        ResultKt.throwOnFailure(obj);
        MMKV mmkv = Prefs.INSTANCE.getPrefs();
        String saved = "";
        // An absent key yields the default "".
        String string = mmkv.getString("key_history_keys", "");
        // Guards against a null return so that saved stays a non-null string.
        if (string != null) {
            saved = string;
        }
        // Without this check, splitting "" would give one empty piece; empty text maps straight to
        // an empty list.
        if (!TextUtils.isEmpty(saved)) {
            // Splits on every comma, case-sensitively, with limit 0 meaning no limit on the number
            // of pieces.
            iterable = StringsKt.split(saved, new String[]{","}, false, 0);
        } else {
            iterable = CollectionsKt.emptyList();
        }
        Iterable iterable2 = iterable;
        Collection arrayList = new ArrayList();
        for (Object obj2 : iterable2) {
            String str = (String) obj2;
            // Removes empty pieces. For example, "a,,b," splits to [a, "", b, ""] and leaves [a,
            // b].
            if (str.length() > 0) {
                arrayList.add(obj2);
            }
        }
        // postValue because this runs on the IO dispatcher.
        this.$viewModel.getHistoryWords().postValue((List) arrayList);
        return Unit.INSTANCE;
    }
}
