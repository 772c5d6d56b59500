/*
 * A shared success callback for three view models, chosen by kind. Kind 0 hands a search response
 * to a SearchTemplateContinuation, launched in the view model's scope on the default dispatcher,
 * which enriches the response and posts it. Kind 1 turns a Data list response directly into a
 * TemplateListState on the list view model. Any other kind posts the list, or null, inside a
 * UserTemplateState. In every branch, flag 0 marks a first-page load.
 */
package app.raldera;

import androidx.lifecycle.ViewModelKt;

import android.fast.http.api.Data;
import android.fast.http.api.DataList;
import android.fast.http.api.Resp;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import app.network.Callback;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

public final class TemplateResponseHandler implements Callback {
    public final int kind;
    public final int flag;
    /**
     * Stored as Object and cast per branch, so the target must be the view model type that kind
     * selects.
     */
    public final Object target;

    public TemplateResponseHandler(ViewModel target, int flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    /**
     * A shortcut for the user-template case. It fixes kind at 2, which falls through to the
     * default branch.
     */
    public TemplateResponseHandler(int flag, UserTemplateViewModel target) {
        this.kind = 2;
        this.flag = flag;
        this.target = target;
    }

    @Override
    public final void onResult(Object result) {
        switch (this.kind) {
            case 0: {
                SearchTemplateViewModel viewModel = (SearchTemplateViewModel)this.target;
                int flag = this.flag;
                Resp resp = (Resp)result;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(resp, "it");
                // The work moves to the default dispatcher and is tied to the view model scope, so
                // it stops if that scope is cancelled before it runs.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new SearchTemplateContinuation(resp, viewModel, flag, null));
                return;
            }
            case 1: {
                TemplateListViewModel viewModel = (TemplateListViewModel)this.target;
                int flag = this.flag;
                Data resp = (Data)result;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(resp, "it");
                MutableLiveData<TemplateResult> liveData = viewModel.getLiveData();
                boolean isRefresh = flag == 0;
                DataList dataList = (DataList)resp.getRes();
                int count;
                if (dataList != null) {
                    count = dataList.getCount();
                }
                else {
                    count = 0;
                }
                DataList dataList2 = (DataList)resp.getRes();
                List datas;
                int size;
                if (dataList2 != null && (datas = dataList2.getDatas()) != null) {
                    size = datas.size();
                }
                else {
                    size = 0;
                }
                // Uses the same page-end rule as the other list handlers: fewer than 20 items,
                // including 0 when res is absent, means no more data.
                boolean noMoreData = size < 20;
                DataList dataList3 = (DataList)resp.getRes();
                List list = dataList3 != null ? dataList3.getDatas() : null;
                // No ext is passed here, so templates in this state carry no author lookup data.
                liveData.postValue(new TemplateListState(isRefresh, noMoreData, count, list, null, null, 48));
                return;
            }
            default: {
                int flag = this.flag;
                UserTemplateViewModel userTemplateViewModel = (UserTemplateViewModel)this.target;
                Resp resp = (Resp)result;
                Intrinsics.checkNotNullParameter(userTemplateViewModel, "this$0");
                Intrinsics.checkNotNullParameter(resp, "it");
                DataList dataList;
                // Only the first-page flag and the list are supplied; the message stays null.
                userTemplateViewModel.getStateLiveData().postValue(new UserTemplateState(flag == 0,
                        (dataList = (DataList)resp.getRes()) != null ? dataList.getDatas() : null, null, 4));
                return;
            }
        }
    }
}
