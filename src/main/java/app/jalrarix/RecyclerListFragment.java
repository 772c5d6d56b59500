/*
 * Base for pages that show a grid of templates with pull-to-refresh and load-more. On the first
 * resume, setupView attaches the lazy grid layout manager, the adapter, the tap listener and the
 * refresh listeners, starts an automatic refresh and observes the subclass's LiveData.
 * renderResult applies a result: a refresh replaces the list, and a load-more appends to it.
 * Tapping an item records its position and the list under the page key in RequestStateStore before
 * opening the detail destination; on resume, any refresh or scroll requests stored for that key
 * are applied and then cleared.
 */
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
import androidx.core.os.BundleKt;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public abstract class RecyclerListFragment extends InitOnceFragment implements OnRefreshListener, OnLoadMoreListener {

    public static final int DEFAULT_NONE = 0;

    /**
     * Destination opened on an item tap; it defaults to the template detail id set in the
     * constructor and is read through getDetailViewId.
     */
    public int detailViewId;
    /**
     * Grid column count, read only when the lazy layout manager is first built; changing it later
     * does not change an existing grid.
     */
    public int spanCount = 2;

    /**
     * Built on first use in setupView, so getContext and getSpanCount are read then and not at
     * construction.
     */
    public final kotlin.Lazy layoutManager;
    /**
     * Text for an empty refresh without an error; null falls back to the no-content string.
     */
    public CharSequence emptyTip;

    public RecyclerListFragment() {
        final class LayoutManagerFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public Object invoke() {
                return new GridLayoutManager(RecyclerListFragment.this.getContext(), RecyclerListFragment.this.getSpanCount());
            }

            public LayoutManagerFactory() {
                super(0);
            }
        }
        layoutManager = LazyKt.lazy(new LayoutManagerFactory());
        detailViewId = R.id.templateDetailActivity;
    }

    public abstract TemplateListAdapter getAdapter();

    public abstract RecyclerView getRecyclerView();

    public abstract NoContentLayout getEmptyLayout();

    public abstract RefreshContainerLayout getRefreshLayout();

    public abstract RefreshLayout getLoadingController();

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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Hands the adapter to the empty layout when the view is created, before setupView runs on
        // the first resume.
        getEmptyLayout().setupWithAdapter(getAdapter());
    }

    @Override
    public void setupView(View rootView) {
        RecyclerView recyclerView = this.getRecyclerView();
        recyclerView.setLayoutManager((GridLayoutManager) this.layoutManager.getValue());
        recyclerView.setAdapter(this.getAdapter());
        // Taps are detected by one touch listener on the whole list rather than by per-row click
        // listeners, and are reported with the adapter position.
        recyclerView.addOnItemTouchListener(new ItemClickListener(recyclerView, this, requireContext()));
        NoContentLayout emptyView = this.getEmptyLayout();
        emptyView.setOnClickListener(new ButtonClickListener(this, 2));
        RefreshLayout loadingController = this.getLoadingController();
        loadingController.setOnRefreshListener(this);
        loadingController.setOnLoadMoreListener(this);
        // Starts a refresh after a 100 ms delay, which calls onRefresh through the listener set
        // just above.
        loadingController.autoRefresh(100);
        this.getDataLiveData().observe(this, new ActionDispatcher(this, 7));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the refresh layout's adapter observer when the view is destroyed.
        this.getRefreshLayout().unregisterAdapterObserver();
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onResume() {
        super.onResume();
        String pageKey = this.getPageKey();
        if (pageKey != null) {
            RequestStateStore store = RequestStateStore.INSTANCE;
            // Apply the refresh and scroll requests recorded for this page, then drop them.
            Boolean refresh = (Boolean) RequestStateStore.getReadStore().get(pageKey);
            // A missing entry counts as false.
            if (refresh == null ? false : refresh.booleanValue()) {
                this.getAdapter().notifyDataSetChanged();
            }
            Boolean scroll = (Boolean) RequestStateStore.getFlagStore().get(pageKey);
            if (scroll != null ? scroll.booleanValue() : false) {
                // Scrolls to the count that RequestStateStore keeps for this key.
                this.getRecyclerView().smoothScrollToPosition(RequestStateStore.getCount(pageKey));
            }
            RequestStateStore.getCountStore().remove(pageKey);
            RequestStateStore.getListStore().remove(pageKey);
            RequestStateStore.getFlagStore().remove(pageKey);
            RequestStateStore.getReadStore().remove(pageKey);
        }
    }

    public void onItemClick(View view, int position, Template item) {
        String pageKey = this.getPageKey();
        if (pageKey != null) {
            // Records the tapped position and the current items under the page key; with no key,
            // nothing is stored.
            RequestStateStore.INSTANCE.register(pageKey, position, this.getAdapter().getItems());
        }

        // The page key is passed in the bundle under extra.key and may be null.
        this.navigate(this.getDetailViewId(), BundleKt.bundleOf(new Pair[]{new Pair<>("extra.key", this.getPageKey())}));
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    /**
     * A refresh result ends the refresh spinner and replaces the list; a load-more result ends the
     * load-more spinner and appends to it.
     */
    public void renderResult(TemplateResult result) {
        ViewClickListener2 placeholder;
        if (result.isRefresh) {
            this.getLoadingController().finishRefresh();
            List<Template> data = result.data;
            // Empty or missing data on a refresh sets the empty text: no error gives emptyTip or
            // the default, a non-empty error is formatted into the holder text, and an empty error
            // shows the load-failed text. Only the error cases make the empty view clickable.
            if (data == null || data.isEmpty()) {
                NoContentLayout emptyView = this.getEmptyLayout();
                if (result.errMsg == null) {
                    CharSequence tip = this.emptyTip;
                    if (tip == null) {
                        tip = this.getString(R.string.no_content_tip);
                        Intrinsics.checkNotNullExpressionValue(tip, "getString(R.string.no_content_tip)");
                    }

                    emptyView.setText(tip);
                    placeholder = null;
                } else {
                    if (result.errMsg.length() > 0) {
                        String message = this.getString(R.string.no_content_holder, result.errMsg);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.no_content_holder, it.errMsg!!)");
                        emptyView.setText(message);
                    } else {
                        emptyView.setText(R.string.load_failed_tip);
                    }
                    placeholder = new ViewClickListener2(this, 6);
                }

                // Null replaces any click listener set earlier, such as the one from setupView or
                // from an earlier failure.
                emptyView.setOnClickListener(placeholder);
            }

            TemplateListAdapter adapter = this.getAdapter();
            List<Template> items = result.data;
            // Clearing and refilling happen under the list lock, so code that synchronizes on the
            // list never sees it half replaced; null data leaves the list empty.
            synchronized (adapter.getItems()) {
                adapter.getItems().clear();
                if (items != null) {
                    adapter.getItems().addAll(items);
                }
                adapter.notifyDataSetChanged();
            }
        } else {
            this.getLoadingController().finishLoadMore();
            if (result.errMsg == null) {
                List<Template> data = result.data;
                if (data != null && !data.isEmpty()) {
                    TemplateListAdapter adapter = this.getAdapter();
                    List<Template> items = result.data;
                    synchronized (adapter.getItems()) {
                        // The old size is the first inserted position; e.g. 20 existing items plus
                        // 10 new ones notifies a range starting at 20 with a count of 10.
                        int size = adapter.getItems().size();
                        adapter.getItems().addAll(items);
                        adapter.notifyItemRangeInserted(size, items.size());
                    }
                }
            } else {
                // A load-more error is only shown as a toast, and the current list stays as it
                // was.
                Toast toast = Toast.makeText(requireContext(), result.errMsg, Toast.LENGTH_SHORT);
                toast.setGravity(17, 0, 0);
                toast.show();
            }
        }

        // Only a true flag changes the footer; a false one never resets an earlier no-more-data
        // state.
        if (result.noMoreData) {
            this.getLoadingController().setNoMoreData(true);
        }
    }

}
