/*
 * The success callback for one template list page. It reads the list, the count and the ext data
 * from the response and posts a single TemplateListState to the view model's live data. A flag of
 * 0 marks a refresh. A missing res or datas falls back to count 0, size 0 and a null list, and ext
 * is passed through unchanged.
 */
package app.raldera;

import android.fast.http.api.DataList;
import android.fast.http.api.Resp;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.model.UserData;
import app.network.Callback;
import kotlin.jvm.internal.Intrinsics;

public final class TemplateListHandler implements Callback {
    public final TemplateListViewModel viewModel;
    public final int flag;
    public TemplateListHandler(TemplateListViewModel viewModel, int flag) {
        this.viewModel = viewModel;
        this.flag = flag;
    }

    @Override
    public final void onResult(Object result) {
        TemplateListViewModel templateListViewModel = this.viewModel;
        int f = this.flag;
        Resp resp = (Resp)result;
        Intrinsics.checkNotNullParameter(templateListViewModel, "this$0");
        Intrinsics.checkNotNullParameter(resp, "it");
        MutableLiveData<TemplateResult> liveData = templateListViewModel.getLiveData();
        // Only a flag of exactly 0 counts as a refresh; every other value is treated as a later
        // page.
        boolean refresh = f == 0;
        DataList res = (DataList)resp.getRes();
        int count;
        if (res != null) {
            count = res.getCount();
        }
        else {
            count = 0;
        }
        DataList res1 = (DataList)resp.getRes();
        List datas;
        int size;
        if (res1 != null && (datas = res1.getDatas()) != null) {
            size = datas.size();
        }
        else {
            size = 0;
        }
        // A page of fewer than 20 items ends paging. That includes 0 items when res or datas is
        // absent, so an empty answer also stops further loads.
        boolean noMoreData = size < 20;
        DataList res2 = (DataList)resp.getRes();
        List list = res2 != null ? res2.getDatas() : null;
        UserData ext = (UserData)resp.getExt();
        // Unlike the failure path, this state carries the ext user data along with the list.
        liveData.postValue(new TemplateListState(refresh, noMoreData, count, list, null, ext, 16));
    }
}
