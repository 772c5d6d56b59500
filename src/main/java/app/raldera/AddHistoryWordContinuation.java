package app.raldera;

import java.util.List;

import app.util.MmkvHelper;
import kotlin.coroutines.Continuation;

@sc.e_2(c = "com.lorlabex.yingpai.viewmodel.SearchTemplateViewModel$addHistoryWord$1", f = "SearchTemplateViewModel.kt", l = {}, m = "invokeSuspend")
public final class AddHistoryWordContinuation extends sc.h_2 implements xc.p_2 {
    public final String $word;
    public final SearchTemplateViewModel $viewModel;

    public AddHistoryWordContinuation(String str, SearchTemplateViewModel searchTemplateViewModel, Continuation<? super AddHistoryWordContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$word = str;
        this.$viewModel = searchTemplateViewModel;
    }

    @Override
    public final Continuation<nc.i_2> j(Object obj, Continuation<?> continuation) {
        return (Continuation<nc.i_2>) (Continuation) new AddHistoryWordContinuation(this.$word, this.$viewModel, (Continuation) continuation);
    }

    @Override
    public Object g(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        AddHistoryWordContinuation addHistoryWordContinuation = new AddHistoryWordContinuation(this.$word, this.$viewModel, continuation);
        nc.i_2 unit = nc.i_2.a;
        addHistoryWordContinuation.l(unit);
        return unit;
    }

    @Override
    public final Object l(Object obj) {
        b9.x_2.B(obj);
        // The new word goes first, followed by up to 19 earlier distinct words.
        List mutableListOf = u8.b0_2.o(new String[]{this.$word});
        Iterable iterable = (List) this.$viewModel.getHistoryWords().d();
        if (iterable != null) {
            String str = this.$word;
            for (String str2 : (Iterable<String>) iterable) {
                if (!c3.b_2.a(str2, str) && mutableListOf.size() < 20) {
                    mutableListOf.add(str2);
                }
            }
        }
        MmkvHelper.INSTANCE.getMmkv().putString("key_history_keys", oc.k_2.Q(mutableListOf, ",", null, null, 0, null, null, 62));
        this.$viewModel.getHistoryWords().k(mutableListOf);
        return nc.i_2.a;
    }
}
