package app.raldera;

import com.tencent.mmkv.MMKV;

import app.util.MmkvHelper;
import kotlin.coroutines.Continuation;

@sc.e_2(c = "com.lorlabex.yingpai.viewmodel.SearchTemplateViewModel$removeHistoryWords$1", f = "SearchTemplateViewModel.kt", l = {}, m = "invokeSuspend")
public final class RemoveHistoryWordsContinuation extends sc.h_2 implements xc.p_2 {
    public final SearchTemplateViewModel $viewModel;

    public RemoveHistoryWordsContinuation(SearchTemplateViewModel searchTemplateViewModel, Continuation<? super RemoveHistoryWordsContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$viewModel = searchTemplateViewModel;
    }

    @Override
    public final Continuation<nc.i_2> j(Object obj, Continuation<?> continuation) {
        return (Continuation<nc.i_2>) (Continuation) new RemoveHistoryWordsContinuation(this.$viewModel, (Continuation) continuation);
    }

    @Override
    public Object g(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        RemoveHistoryWordsContinuation removeHistoryWordsContinuation = new RemoveHistoryWordsContinuation(this.$viewModel, continuation);
        nc.i_2 unit = nc.i_2.a;
        removeHistoryWordsContinuation.l(unit);
        return unit;
    }

    @Override
    public final Object l(Object obj) {
        b9.x_2.B(obj);
        MMKV mmkv = MmkvHelper.INSTANCE.getMmkv();
        mmkv.remove("key_history_keys");
        this.$viewModel.getHistoryWords().k(null);
        return nc.i_2.a;
    }
}
