package app.raldera;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.util.MmkvHelper;
import kotlin.coroutines.Continuation;

@sc.e_2(c = "com.lorlabex.yingpai.viewmodel.SearchTemplateViewModel$requestHistoryWords$1", f = "SearchTemplateViewModel.kt", l = {}, m = "invokeSuspend")
public final class RequestHistoryWordsContinuation extends sc.h_2 implements xc.p_2 {
    public final SearchTemplateViewModel $viewModel;

    public RequestHistoryWordsContinuation(SearchTemplateViewModel searchTemplateViewModel, Continuation<? super RequestHistoryWordsContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$viewModel = searchTemplateViewModel;
    }

    @Override
    public final Continuation<nc.i_2> j(Object obj, Continuation<?> continuation) {
        return (Continuation<nc.i_2>) (Continuation) new RequestHistoryWordsContinuation(this.$viewModel, (Continuation) continuation);
    }

    @Override
    public Object g(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        RequestHistoryWordsContinuation requestHistoryWordsContinuation = new RequestHistoryWordsContinuation(this.$viewModel, continuation);
        nc.i_2 unit = nc.i_2.a;
        requestHistoryWordsContinuation.l(unit);
        return unit;
    }

    @Override
    public final Object l(Object obj) {
        Iterable iterable;
        b9.x_2.B(obj);
        MMKV mmkv = MmkvHelper.INSTANCE.getMmkv();
        String saved = "";
        String string = mmkv.getString("key_history_keys", "");
        if (string != null) {
            saved = string;
        }
        if (!TextUtils.isEmpty(saved)) {
            iterable = fd.l_2.m0(saved, new String[]{","}, false, 0, 6);
        } else {
            iterable = oc.m.a;
        }
        Iterable iterable2 = iterable;
        Collection arrayList = new ArrayList();
        for (Object obj2 : iterable2) {
            String str = (String) obj2;
            if (str.length() > 0) {
                arrayList.add(obj2);
            }
        }
        this.$viewModel.getHistoryWords().k((List) arrayList);
        return nc.i_2.a;
    }
}
