package app.jalrarix;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.widget.NoContentLayout;
import com.lorlabex.yingpai.ui.widget.RefreshContainerLayout;

import java.util.List;

import app.raldera.TemplateResult;
import app.galberio.RequestStateStore;
import app.model.Template;
import app.action.ButtonClickListener;
import app.action.ViewClickListener2;
import app.dispatch.ActionDispatcher;

/**
 * Base for template grids: fills the list from getDataLiveData() in renderResult and opens
 * getDetailViewId() when an item is tapped.
 */
public abstract class RecyclerListFragment extends InitOnceFragment implements dc.f_2, dc.e_2 {

    public static final int DEFAULT_NONE = 0;

    public int detailViewId;
    /**
     * Read through getSpanCount() by the layout manager factory, so subclasses can override either
     * the field or the getter.
     */
    public int spanCount = 2;

    public final nc.c_2 layoutManager;
    public CharSequence emptyTip;

    public RecyclerListFragment() {
        final class LayoutManagerFactory extends yc.i_2 implements xc.a_2 {
            @Override
            public Object a() {
                return new GridLayoutManager(RecyclerListFragment.this.s(), RecyclerListFragment.this.getSpanCount());
            }

            public LayoutManagerFactory() {
                super(0);
            }
        }
        // The factory always builds a GridLayoutManager, which is what makes the cast in setupView
        // hold.
        layoutManager = w8.fb_2.v(new LayoutManagerFactory());
        detailViewId = R.id.templateDetailActivity;
    }

    public abstract TemplateListAdapter getAdapter();

    public abstract RecyclerView getRecyclerView();

    public abstract NoContentLayout getEmptyLayout();

    public abstract RefreshContainerLayout getRefreshLayout();

    public abstract ac.f_2 getLoadingController();

    public int getSpanCount() {
        return spanCount;
    }

    public abstract LiveData<TemplateResult> getDataLiveData();

    public String getPageKey() {
        return null;
    }

    public int getDetailViewId() {
        return detailViewId;
    }

    @Override
    public void Z(View view, Bundle savedInstanceState) {
        getEmptyLayout().setupWithAdapter(getAdapter());
    }

    @Override
    public void setupView(View rootView) {
        RecyclerView recyclerView = this.getRecyclerView();
        recyclerView.setLayoutManager((GridLayoutManager) this.layoutManager.getValue());
        recyclerView.setAdapter(this.getAdapter());
        recyclerView.addOnItemTouchListener(new ItemClickListener(recyclerView, this, i0()));
        NoContentLayout emptyView = this.getEmptyLayout();
        emptyView.setOnClickListener(new ButtonClickListener(this, 2));
        ac.f_2 loadingController = this.getLoadingController();
        loadingController.d(this);
        loadingController.f(this);
        loadingController.b(100);
        this.getDataLiveData().e(E(), new ActionDispatcher(this, 7));
    }

    @Override
    public void P() {
        D = true;
        this.getRefreshLayout().release();
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void V() {
        super.V();
        // A null key means the page keeps no entries in RequestStateStore; subclasses return a key
        // to take part.
        String pageKey = this.getPageKey();
        if (pageKey != null) {
            RequestStateStore store = RequestStateStore.INSTANCE;
            // Apply the refresh and scroll requests recorded for this page, then drop them.
            Boolean refresh = (Boolean) RequestStateStore.getRefreshFlags().get(pageKey);
            // A missing flag counts as false.
            if (refresh == null ? false : refresh.booleanValue()) {
                this.getAdapter().notifyDataSetChanged();
            }
            Boolean scroll = (Boolean) RequestStateStore.getScrollFlags().get(pageKey);
            if (scroll != null ? scroll.booleanValue() : false) {
                this.getRecyclerView().smoothScrollToPosition(RequestStateStore.getScrollPosition(pageKey));
            }
            // All four entries for the key are dropped on every resume, so a recorded request is
            // applied at most once.
            RequestStateStore.getPositions().remove(pageKey);
            RequestStateStore.getItemLists().remove(pageKey);
            RequestStateStore.getScrollFlags().remove(pageKey);
            RequestStateStore.getRefreshFlags().remove(pageKey);
        }
    }

    /**
     * Stores the position and the current list under the page key before leaving; the same key,
     * possibly null, goes out as "extra.key".
     */
    public void onItemClick(View view, int position, Template item) {
        String pageKey = this.getPageKey();
        if (pageKey != null) {
            RequestStateStore.INSTANCE.register(pageKey, position, this.getAdapter().getItems());
        }

        this.navigate(this.getDetailViewId(), androidx.emoji2.text.j_2.i(new nc.d_2[]{new nc.d_2<>("extra.key", this.getPageKey())}));
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    /**
     * Refresh results replace the whole list; other results append. The loading controller is told
     * that no more data exists for either kind.
     */
    public void renderResult(TemplateResult result) {
        ViewClickListener2 placeholder;
        if (result.isRefresh) {
            this.getLoadingController().e();
            List<Template> data = result.data;
            if (data == null || data.isEmpty()) {
                NoContentLayout emptyView = this.getEmptyLayout();
                // With no error, emptyTip or the default tip is shown and the retry click listener
                // is cleared by passing null.
                if (result.errMsg == null) {
                    CharSequence tip = this.emptyTip;
                    if (tip == null) {
                        tip = this.C(R.string.no_content_tip);
                        c3.b_2.f(tip, "getString(R.string.no_content_tip)");
                    }

                    emptyView.setText(tip);
                    placeholder = null;
                } else {
                    // A non-empty message is put into the holder text; an empty one falls back to
                    // the generic failure text.
                    if (result.errMsg.length() > 0) {
                        String message = this.D(R.string.no_content_holder, result.errMsg);
                        c3.b_2.f(message, "getString(R.string.no_content_holder, it.errMsg!!)");
                        emptyView.setText(message);
                    } else {
                        emptyView.setText(R.string.load_failed_tip);
                    }
                    placeholder = new ViewClickListener2(this, 6);
                }

                emptyView.setOnClickListener(placeholder);
            }

            TemplateListAdapter adapter = this.getAdapter();
            List<Template> items = result.data;
            // The list is changed and notified under its own lock, the same lock the item removal
            // code takes.
            synchronized (adapter.getItems()) {
                adapter.getItems().clear();
                if (items != null) {
                    adapter.getItems().addAll(items);
                }
                adapter.notifyDataSetChanged();
            }
        } else {
            this.getLoadingController().c();
            // A failed append only shows a toast, so items already loaded stay on screen.
            if (result.errMsg == null) {
                List<Template> data = result.data;
                if (data != null && !data.isEmpty()) {
                    TemplateListAdapter adapter = this.getAdapter();
                    List<Template> items = result.data;
                    synchronized (adapter.getItems()) {
                        // Size before adding is the insert start: 20 items plus 10 new gives
                        // notifyItemRangeInserted(20, 10).
                        int size = adapter.getItems().size();
                        adapter.getItems().addAll(items);
                        adapter.notifyItemRangeInserted(size, items.size());
                    }
                }
            } else {
                Toast toast = Toast.makeText(i0(), result.errMsg, Toast.LENGTH_SHORT);
                // Gravity 17 is Gravity.CENTER.
                toast.setGravity(17, 0, 0);
                toast.show();
            }
        }

        if (result.noMoreData) {
            this.getLoadingController().a(true);
        }
    }

}
