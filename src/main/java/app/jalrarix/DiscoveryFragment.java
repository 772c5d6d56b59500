/*
 * Shows a vertical list of topics, each drawn by a TopicView, inside a refresh container that has
 * load-more turned off. The view binding, the fragment-scoped TemplateViewModel and the adapter
 * are each built lazily on first use and then kept for the life of the fragment instance, so
 * onCreateView hands back the same root every time. setupView wires up the list, observes the view
 * model's result LiveData and calls fetchTemplates. Binding a topic whose templates are still null
 * asks the view model to load them, once per topic id, and TopicLoadCallback then stores them and
 * rebinds that row.
 */
package app.jalrarix;

import android.fast.http.api.Data;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.math.MathKt;
import app.dispatch.DispatchObserver;
import app.model.TopicItem;
import app.net.ApiFactory;
import app.raldera.TemplateListApiBlock;
import app.raldera.TemplateSearchType;
import app.raldera.TemplateViewModel;
import app.ui.TopicView;
import app.ui.binding.RefreshOnlyBinding;
import adapter.ItemViewHolder;
import app.util.collect.CommonUtils;
import kotlin.LazyKt;
import app.network.ApiRequests;
import dimens.DimenUtils;
import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.widget.RefreshContainerLayout;
import com.lorlabex.yingpai.ui.widget.StatusBarSpace;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class DiscoveryFragment extends InitOnceFragment {
    public static final int SPACING_DP_POSITION = 0;

    /**
     * Built on the first getBinding() call and kept as long as the fragment instance, so a
     * recreated view reuses the same inflated layout.
     */
    public final Lazy binding$delegate;
    /**
     * Scoped to this fragment's own ViewModelStore through OwnerProducer and StoreProducer, so it
     * outlives view recreation but not the fragment.
     */
    public final Lazy viewModel$delegate;
    /**
     * One TopicAdapter per fragment, attached to the RecyclerView in setupView.
     */
    public final Lazy adapter$delegate;

    public DiscoveryFragment() {
        // Inflates fragment_discovery and binds its required child views
        this.binding$delegate = LazyKt.lazy(new Function0<RefreshOnlyBinding>() {
            @Override
            public RefreshOnlyBinding invoke() {
                // Inflated with no parent and not attached; the ConstraintLayout root becomes the
                // fragment's view in onCreateView.
                View v = DiscoveryFragment.this.getLayoutInflater().inflate(R.layout.fragment_discovery, null, false);
                // id always holds the view currently being looked up, so the exception below names
                // the first missing one; e.g. if only title_text is absent, id is R.id.title_text
                // when the throw runs.
                int id = R.id.refresh_layout;
                RefreshContainerLayout refreshLayout = (RefreshContainerLayout) CommonUtils.findChildViewById(v, R.id.refresh_layout);
                if (refreshLayout != null) {
                    id = R.id.status_bar_space;
                    StatusBarSpace statusBarSpace = (StatusBarSpace) CommonUtils.findChildViewById(v, R.id.status_bar_space);
                    if (statusBarSpace != null) {
                        id = R.id.title_text;
                        TextView titleText = (TextView) CommonUtils.findChildViewById(v, R.id.title_text);
                        if (titleText != null) {
                            return new RefreshOnlyBinding((ConstraintLayout) v, refreshLayout, statusBarSpace, titleText);
                        }
                    }
                }
                String resourceName = v.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        });
        // The owner is this fragment, so both the store and the factory for the view model come
        // from it.
        OwnerProducer ownerProducer = new OwnerProducer(this);
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TemplateViewModel.class), new StoreProducer(ownerProducer), new FactoryProducer(ownerProducer, this));
        this.adapter$delegate = LazyKt.lazy(new Function0<TopicAdapter>() {
            @Override
            public TopicAdapter invoke() {
                return new TopicAdapter();
            }
        });
    }

    public final class TopicAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        /**
         * Created empty by EmptyListFactory on the first getTopics() call; every later call
         * returns that same list, so changes to it show on the next notify.
         */
        public final Lazy topics$delegate = LazyKt.lazy(EmptyListFactory.INSTANCE);

        public final List<TopicItem> getTopics() {
            return (List) this.topics$delegate.getValue();
        }

        @Override
        public int getItemCount() {
            return getTopics().size();
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TopicView topicView = new TopicView(DiscoveryFragment.this.requireContext());
            // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height, so each row spans the list
            // and sizes to its content.
            topicView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            return new ItemViewHolder(topicView);
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            TopicItem topicItem = getTopics().get(position);
            ((TopicView) holder.itemView).setTopicItem(topicItem);
            // A null templates field means not loaded yet; rows whose templates are already set
            // bind with no request.
            if (topicItem.templates == null) {
                TemplateViewModel v = DiscoveryFragment.this.getViewModel();
                String id = topicItem.getId();
                // Captures this row's position, so the response updates this TopicItem and rebinds
                // the same row.
                TopicLoadCallback callback = new TopicLoadCallback(topicItem, this, position);
                // Each topic's templates are requested only once
                if (!v.getSelectedIds().contains(id)) {
                    // The id is recorded before enqueueing, so a rebind while the request is in
                    // flight skips it; the set lives on the view model, so it persists across view
                    // recreation.
                    v.getSelectedIds().add(id);
                    ApiFactory apiFactory = ApiFactory.INSTANCE;
                    TemplateListApiBlock apiBlock = new TemplateListApiBlock(id, callback, v);
                    // Supplies the response type for ApiRequests.enqueue; if it is null, an
                    // IllegalArgumentException is thrown before anything is enqueued.
                    Type type = new TemplateSearchType().type;
                    if (type == null) {
                        throw new IllegalArgumentException("Can't get return type of " + Data.class);
                    }
                    ApiRequests.enqueue(apiFactory, type, apiBlock);
                }
            }
            View itemView = holder.itemView;
            // Set on every bind, so a recycled view always gets the listener for the topic it
            // currently shows.
            CommonUtils.setClickListener(itemView, new MultiClickListener(DiscoveryFragment.this, topicItem, 0));
        }
    }

    /**
     * Stateless factory that returns a new empty ArrayList on each invoke, so a single INSTANCE is
     * shared.
     */
    public static final class EmptyListFactory extends Lambda implements Function0 {
        public static final EmptyListFactory INSTANCE = new EmptyListFactory();

        public EmptyListFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new ArrayList();
        }
    }

    /**
     * Adds the same gap above and below each row, so adjacent rows end up two spacings apart; e.g.
     * spacing 15 gives 15 above the first row and 30 between rows.
     */
    public static final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        public final int spacing;

        public SpacingItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int spacing = this.spacing;
            outRect.set(0, spacing, 0, spacing);
        }
    }

    public final RefreshOnlyBinding getBinding() {
        return (RefreshOnlyBinding) this.binding$delegate.getValue();
    }

    public final TemplateViewModel getViewModel() {
        return (TemplateViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Comes from the lazy binding, so every call returns the same root instance.
        ConstraintLayout root = getBinding().root;
        return root;
    }

    /**
     * The cached root comes back after a page of the main graph (a topic) was shown over the tabs;
     * setupView runs once per creation, so the list follows the loaded topics again here.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!this.needsInit) {
            // Tied to the view lifecycle owner, so it is removed when that view is destroyed and
            // has to be registered again when the view returns.
            getViewModel().getResultLiveData().observe(getViewLifecycleOwner(), new DispatchObserver(this, 6));
        }
    }

    @Override
    public void setupView(View view) {
        MobclickAgent.onEvent(getContext(), "discoveryShow");
        SmartRefreshLayout refreshLayout = getBinding().refreshLayout.getRefreshLayout();
        // Only pull-to-refresh is active; load-more stays off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new RefreshListener(this, 0));
        RecyclerView recyclerView = getBinding().refreshLayout.getRecyclerView();
        // Orientation 1 is vertical, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
        // Spacing is DimenUtils.dp(7.5) rounded to the nearest int; e.g. a value of 22.5 becomes
        // 23.
        recyclerView.addItemDecoration(new SpacingItemDecoration(MathKt.roundToInt(DimenUtils.dp(7.5d))));
        recyclerView.setAdapter((TopicAdapter) this.adapter$delegate.getValue());
        getViewModel().getResultLiveData().observe(getViewLifecycleOwner(), new DispatchObserver(this, 6));
        // Starts the load; its results arrive through the result LiveData observed just above and
        // are handled by DispatchObserver type 6.
        getViewModel().fetchTemplates();
    }

    /**
     * Returns the fragment it wraps; this serves as the ViewModelStoreOwner when the view model is
     * created.
     */
    public static final class OwnerProducer extends Lambda implements Function0 {
        public final Fragment fragment;

        @Override
        public Object invoke() {
            return fragment;
        }

        public OwnerProducer(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    public static final class StoreProducer extends Lambda implements Function0 {
        public final Function0 ownerProducer;

        @Override
        public Object invoke() {
            // The cast requires the owner to be a ViewModelStoreOwner, which an androidx Fragment
            // is.
            ViewModelStore store = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
            return store;
        }

        public StoreProducer(Function0 ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }
    }

    /**
     * Prefers the owner's default factory and falls back to the fragment's own when the owner
     * offers none or returns null; here both are the same fragment.
     */
    public static final class FactoryProducer extends Lambda implements Function0 {
        public final Function0 ownerProducer;
        public final Fragment fragment;

        @Override
        public Object invoke() {
            Object owner = ownerProducer.invoke();
            boolean hasDefault = owner instanceof HasDefaultViewModelProviderFactory;
            ViewModelProvider.Factory factory = null;
            HasDefaultViewModelProviderFactory defaultOwner;
            if (hasDefault) {
                defaultOwner = (HasDefaultViewModelProviderFactory) owner;
            } else {
                defaultOwner = null;
            }
            if (defaultOwner != null) {
                factory = defaultOwner.getDefaultViewModelProviderFactory();
            }
            if (factory == null) {
                factory = fragment.getDefaultViewModelProviderFactory();
            }
            return factory;
        }

        public FactoryProducer(Function0 ownerProducer, Fragment fragment) {
            super(0);
            this.ownerProducer = ownerProducer;
            this.fragment = fragment;
        }
    }
}
