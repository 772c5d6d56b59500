/*
 * Shows the templates of one category in a refreshable recycler list driven by
 * RecyclerListFragment. onCreate takes the Category from the "extra.data" argument and navigates
 * back when it is missing. The list views are read lazily from a DualRefreshBinding and handed to
 * the base class through the getters. The LiveData of a fragment-scoped TemplateListViewModel is
 * exposed through getDataLiveData. Refresh asks the view model for the category's templates from
 * offset 0, and load-more asks from the adapter's current item count. Analytics events go out when
 * the view is set up and when an item is clicked.
 */
package com.lorlabex.yingpai.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.jalrarix.BaseFragment;
import app.jalrarix.RecyclerListFragment;
import app.jalrarix.TemplateListAdapter;
import app.model.Category;
import app.model.Template;
import app.raldera.TemplateListViewModel;
import app.ui.binding.DualRefreshBinding;

import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.widget.NoContentLayout;
import com.lorlabex.yingpai.ui.widget.RefreshContainerLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

import java.util.Objects;

/**
 * 模块功能：列表
 */
public final class TemplateListFragment extends RecyclerListFragment {

	/**
	 * Offset used by onRefresh, so a refresh always asks for the first page.
	 */
	public static final int DEFAULT_INDEX = 0;

	/**
	 * Inflated once, on first read, with no parent, and the cast requires the layout root to be a
	 * RefreshContainerLayout. The same root is passed for both views of DualRefreshBinding. This
	 * lazy uses the default thread-safe mode, while the view lazies below use NONE.
	 */
	public final Lazy binding = LazyKt.lazy(() -> {
		View rootView = getLayoutInflater().inflate(R.layout.fragment_template_list, null, false);
		Objects.requireNonNull(rootView, "rootView");
		RefreshContainerLayout root = (RefreshContainerLayout) rootView;
		return new DualRefreshBinding(root, root);
	});

	/**
	 * Each of these view lazies goes through getBinding, so whichever is read first inflates the
	 * layout.
	 */
	public final Lazy refreshContainer = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> {
		return getBinding().bottomRefresh;
	});

	public final Lazy refreshLayout = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> {
		return getBinding().bottomRefresh.getRefreshLayout();
	});

	public final Lazy recyclerView = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> {
		return getBinding().bottomRefresh.getRecyclerView();
	});

	public final Lazy noContentLayout = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> {
		return getBinding().bottomRefresh.getNoContentLayout();
	});

	/**
	 * The first read creates the view model through viewModelLazy.
	 */
	public final Lazy categoryLiveData = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> {
		return getViewModel().getLiveData();
	});

	/**
	 * Set only in onCreate from the arguments. getPageKey, onRefresh and onLoadMore call
	 * requireNonNull on it and throw while it is null.
	 */
	public Category category;

	/**
	 * Column count reported to the base class by getSpanCount.
	 */
	public int spanCount2 = 2;

	/**
	 * Scoped to this fragment's ViewModelStore and built with the fragment's default factory,
	 * because the owner producer and the fallback fragment are both this fragment.
	 */
	public final Lazy viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(TemplateListViewModel.class),
			new ViewModelStoreProvider(
			new LifecycleOwnerFragmentProvider(this)), new ViewModelFactoryProvider(new LifecycleOwnerFragmentProvider(this), this));

	/**
	 * The adapter's constructor calls requireContext, so the first read must happen while the
	 * fragment is attached.
	 */
	public final Lazy adapter = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> {
		return new TemplateAdapter();
	});

	/**
	 * Builds the page key from the category id, for example id "12" gives "category#12".
	 */
	@Override
	public String getPageKey() {
		StringBuilder builder = new StringBuilder();
		builder.append("category#");
		Category category = Objects.requireNonNull(this.category);
		String id = category.getCategoryId();
		return builder.append(id).toString();
	}

	/**
	 * Reports that this fragment does not consume the back press.
	 */
	@Override
	public boolean handleBackPressed() {
		return false;
	}

	@Override
	public RefreshLayout getLoadingController() {
		return (SmartRefreshLayout) refreshLayout.getValue();
	}

	@Override
	public RefreshContainerLayout getRefreshLayout() {
		return (RefreshContainerLayout) refreshContainer.getValue();
	}

	@Override
	public NoContentLayout getEmptyLayout() {
		return (NoContentLayout) noContentLayout.getValue();
	}

	@Override
	public RecyclerView getRecyclerView() {
		return (RecyclerView) recyclerView.getValue();
	}

	@Override
	public int getSpanCount() {
		return spanCount2;
	}

	/**
	 * requireArguments throws if the fragment was created without arguments.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = requireArguments();
		Category category = (Category) bundle.getParcelable("extra.data");
		Category parcelable = category;
		if (parcelable != null) {
			this.category = parcelable;
		} else {
			parcelable = null;
		}
		// With no Category in the arguments, the fragment leaves through the nav_back destination
		// instead of showing an empty list.
		if (parcelable == null) {
			BaseFragment.navigate$default(this, R.id.nav_back, null, 2, null);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view comes from the lazily inflated binding, so inflater and container are not used.
		DualRefreshBinding binding = (DualRefreshBinding) this.binding.getValue();
		RefreshContainerLayout rootView = binding.topRefresh;
		RefreshContainerLayout root = rootView;
		return (View) root;
	}

	@Override
	public void setupView(View view) {
		super.setupView(view);
		Context context = getContext();
		Category category = this.category;
		// Starts as empty, so a null category and an empty name both send the event without a
		// label.
		String categoryName = "";
		if (category != null) {
			categoryName = category.getCategoryName();
		}

		if (TextUtils.isEmpty((CharSequence) categoryName)) {
			MobclickAgent.onEvent(context, "homeCategoryShow");
		} else {
			MobclickAgent.onEvent(context, "homeCategoryShow", categoryName);
		}
	}

	/**
	 * The clicked item is read again from the adapter by position, and a null result sends no
	 * event. An empty title sends the event without a label.
	 */
	@Override
	public void onItemClick(View view, int position, Template item) {
		super.onItemClick(view, position, item);
		Template templatePreview = getAdapter().getItem(position);
		if (templatePreview != null) {
			Context context = getContext();
			String title = templatePreview.getTitle();
			String title2 = title;
			String templateName = title2;
			if (TextUtils.isEmpty((CharSequence) templateName)) {
				MobclickAgent.onEvent(context, "homeTemplateClick");
			} else {
				MobclickAgent.onEvent(context, "homeTemplateClick", templateName);
			}
		}
	}

	@Override
	public LiveData getDataLiveData() {
		return (MutableLiveData) this.categoryLiveData.getValue();
	}

	/**
	 * Requests the category's templates from offset DEFAULT_INDEX, which restarts the list.
	 */
	@Override
	public void onRefresh(RefreshLayout refreshLayout) {
		Objects.requireNonNull(refreshLayout);
		TemplateListViewModel viewModel = this.getViewModel();
		Category category = this.category;
		Category category2 = Objects.requireNonNull(category);
		String id = category2.getCategoryId();
		viewModel.requestTemplate(id, DEFAULT_INDEX);
	}

	/**
	 * Uses the number of loaded items as the next offset, for example 20 items shown gives
	 * requestTemplate(id, 20).
	 */
	@Override
	public void onLoadMore(RefreshLayout refreshLayout) {
		Objects.requireNonNull(refreshLayout);
		TemplateListViewModel viewModel = this.getViewModel();
		Category category = this.category;
		Category category2 = Objects.requireNonNull(category);
		String id = category2.getCategoryId();
		TemplateAdapter adapter = this.getAdapter();
		int itemCount = adapter.getItemCount();
		viewModel.requestTemplate(id, itemCount);
	}

	@Override
	public TemplateAdapter getAdapter() {
		return (TemplateAdapter) this.adapter.getValue();
	}

	public DualRefreshBinding getBinding() {
		return (DualRefreshBinding) this.binding.getValue();
	}

	public final TemplateListViewModel getViewModel() {
		return (TemplateListViewModel) this.viewModelLazy.getValue();
	}

	/**
	 * Declared as an inner class so the constructor can use the enclosing fragment's context, and
	 * each row uses layout_template_item.
	 */
	public final class TemplateAdapter extends TemplateListAdapter {

		public final int layoutId;

		public TemplateAdapter() {
			super(TemplateListFragment.this.requireContext());
			this.layoutId = R.layout.layout_template_item;
		}

		@Override
		public int getLayoutId() {
			return this.layoutId;
		}
	}
}
