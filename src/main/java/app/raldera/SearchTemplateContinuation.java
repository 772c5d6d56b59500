/*
 * A coroutine body that post-processes a template search response and then publishes it. It first
 * attaches an author to each template, looked up by owner user id in the response's ext user map.
 * It then posts one TemplateListState to the view model's search results, holding the first-page
 * flag, the end-of-list flag, the total count and the template list. A response without res, datas
 * or ext degrades to zero counts, a null list or null authors rather than failing.
 */
package app.raldera;

import android.fast.http.api.DataList;
import android.fast.http.api.Resp;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import app.model.Author;
import app.model.Template;
import app.model.UserData;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.lorlabex.yingpai.viewmodel.SearchTemplateViewModel$searchTemplate$1$2$1",
        f = "SearchTemplateViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SearchTemplateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // The raw search response, captured so that create can copy it into each new instance.
    public final Resp<DataList<Template>, UserData> response;
    public final SearchTemplateViewModel viewModel;
    // This value is only compared with 0 to decide whether the result is the first page.
    public final int page;

    public SearchTemplateContinuation(Resp<DataList<Template>, UserData> response, SearchTemplateViewModel viewModel, int page, Continuation<? super SearchTemplateContinuation> continuation) {
        super(2, (Continuation)continuation);
        this.response = response;
        this.viewModel = viewModel;
        this.page = page;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // Rethrows if the coroutine resumed with a failure before any state is posted.
        ResultKt.throwOnFailure(o);
        Resp<DataList<Template>, UserData> resp = response;
        DataList<Template> res = resp.getRes();
        if (res != null) {
            List<Template> templates = res.getDatas();
            if (templates != null) {
                // Authors are set on the Template objects in place, so the list posted below
                // already carries them.
                for (Template next : templates) {
                    UserData ext = resp.getExt();
                    HashMap<String, Author> users;
                    Author author;
                    // With no ext, or no user map, or an owner id missing from the map, the author
                    // becomes null. This clears any earlier author on that template.
                    if (ext != null && (users = ext.getUsers()) != null) {
                        author = users.get(next.getOwnerUserId());
                    } else {
                        author = null;
                    }
                    next.setAuthor(author);
                }
            }
        }
        MutableLiveData<TemplateResult> liveData = viewModel.getSearchResults();
        boolean first = page == 0;
        DataList<Template> res1 = response.getRes();
        int count;
        if (res1 != null) {
            count = res1.getCount();
        }
        else {
            count = 0;
        }
        DataList<Template> res2 = response.getRes();
        List<Template> datas;
        int size;
        if (res2 != null && (datas = res2.getDatas()) != null) {
            size = datas.size();
        }
        else {
            size = 0;
        }
        // Fewer than 20 items ends paging. For example, 20 items keeps paging and 7 sets
        // noMoreData. The threshold equals the limit of 20 that SearchTemplatesParams sends.
        boolean noMoreData = size < 20;
        DataList<Template> res3 = response.getRes();
        // The list is read again from res, so a missing res posts null with count 0.
        liveData.postValue(new TemplateListState(first, noMoreData, count, res3 != null ? res3.getDatas() : null, null, null, 48));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> continuation) {
        // Builds a new instance with the same captured response, view model and page for a new
        // coroutine.
        return (Continuation<Unit>)(Continuation)new SearchTemplateContinuation(this.response, this.viewModel, this.page, (Continuation)continuation);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope)p1;
        Continuation continuation = (Continuation)p2;
        SearchTemplateContinuation next = new SearchTemplateContinuation(this.response, this.viewModel, this.page, continuation);
        Unit unit = Unit.INSTANCE;
        next.invokeSuspend(unit);
        return unit;
    }
}
