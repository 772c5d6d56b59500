/*
 * Shows the templates of one topic in a refreshable list under a header with the topic image and
 * name. onCreate reads a TopicItem ("extra.data") and an id ("extra.id"). A non-empty id starts a
 * request through ApiRequests with a TopicLoadCallback2. When there is no id and no TopicItem, the
 * fragment navigates back. onViewCreated ties the empty layout to the adapter, sets the back
 * button listener and fills the header when a TopicItem was passed. Refresh and load-more resolve
 * the id from topicId first, then from topicInfo, and call loadTemplateDataList with offset 0 or
 * with the current item count.
 */
package com.lorlabex.yingpai.ui.fragment;

import android.fast.http.api.Data;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import app.network.ApiRequests;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.action.ViewClickListener2;
import app.jalrarix.BaseFragment;
import app.jalrarix.RecyclerListFragment;
import app.jalrarix.TemplateListAdapter;
import app.jalrarix.TopicLoadCallback2;
import app.model.TopicItem;
import app.net.ApiFactory;
import app.raldera.ApiConfigurer;
import app.raldera.ItemTypeToken;
import app.raldera.TemplateListViewModel;
import app.raldera.TemplateViewModel;
import databinding.TopicBinding;

import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.widget.NoContentLayout;
import com.lorlabex.yingpai.ui.widget.RefreshContainerLayout;
import com.lorlabex.yingpai.ui.widget.StatusBarSpace;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import app.util.collect.CommonUtils;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

import java.lang.reflect.Type;
import java.util.Objects;

/**
 * 话题详情
 */
public final class TopicFragment extends RecyclerListFragment {

	/**
	 * Offset that onRefresh passes, so a refresh always starts from the first page.
	 */
	public static final int DEFAULT_INDEX = 0;

	/**
	 * Each view lazy goes through getBinding, so whichever is read first inflates and validates
	 * the layout.
	 */
	public final Lazy refreshContainer = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> {
		return getBinding().refreshContainer;
	});

	public final Lazy refreshLayout = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> {
		return getBinding().refreshContainer.getRefreshLayout();
	});

	public final Lazy recyclerView = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> {
		return getBinding().refreshContainer.getRecyclerView();
	});

	public final Lazy noContentLayout = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> {
		return getBinding().refreshContainer.getNoContentLayout();
	});

	/**
	 * The adapter's constructor calls requireContext, so the first read must happen while the
	 * fragment is attached.
	 */
	public final Lazy adapter = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> {
		return new TopicAdapter();
	});

	/**
	 * Read from "extra.id". When it is non-null it wins over topicInfo's id in getPageKey,
	 * onRefresh and onLoadMore.
	 */
	public String topicId;

	/**
	 * Read from "extra.data". It may be null while topicId is set, and then the header is not
	 * filled in onViewCreated.
	 */
	public TopicItem topicInfo;

	public final Lazy topicLiveData = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> {
		return getTopicViewModel().getLiveData();
	});

	/**
	 * A TemplateListViewModel scoped to this fragment. Its LiveData feeds getDataLiveData and its
	 * loadTemplateDataList serves refresh and load-more.
	 */
	public final Lazy topicViewModel = new ViewModelLazy<>(
			Reflection.getOrCreateKotlinClass(TemplateListViewModel.class),
			new ViewModelStoreProvider2(
			new LifecycleOwnerFragmentProvider2(this)), new ViewModelFactoryProvider2(new LifecycleOwnerFragmentProvider2(this), this));

	/**
	 * Created on first read in onCreate, which happens only when a non-empty topicId is present.
	 */
	public final Lazy discoveryViewModel = new ViewModelLazy<>(
			Reflection.getOrCreateKotlinClass(TemplateViewModel.class), new ViewModelStoreProvider2(
			new LifecycleOwnerFragmentProvider2(this)), new ViewModelFactoryProvider2(new LifecycleOwnerFragmentProvider2(this), this));

	/**
	 * Inflates fragment_topic and looks up each required child in a fixed order. viewId always
	 * holds the last id tried, so when a lookup returns null the NullPointerException names that
	 * view. For example, a layout without topic_image fails with topic_image's resource name.
	 */
	public final Lazy binding = LazyKt.lazy(() -> {
		View rootView = getLayoutInflater().inflate(R.layout.fragment_topic, null, false);
		int viewId = R.id.coordinator_layout;
		CoordinatorLayout coordinatorLayout = (CoordinatorLayout) CommonUtils.findChildViewById(rootView, viewId);

		if (coordinatorLayout != null) {
			viewId = R.id.ic_back;
			ImageView icBack = (ImageView) CommonUtils.findChildViewById(rootView, viewId);
			if (icBack != null) {
				viewId = R.id.refresh_container;
				RefreshContainerLayout refreshContainer = (RefreshContainerLayout) CommonUtils.findChildViewById(rootView, viewId);

				if (refreshContainer != null) {
					viewId = R.id.status_bar_space;
					StatusBarSpace statusBarSpace = (StatusBarSpace) CommonUtils.findChildViewById(rootView, viewId);

					if (statusBarSpace != null) {
						viewId = R.id.topic_image;
						ImageView topicImage = (ImageView) CommonUtils.findChildViewById(rootView, viewId);

						if (topicImage != null) {
							viewId = R.id.topic_layout;
							FrameLayout topicLayout = (FrameLayout) CommonUtils.findChildViewById(rootView, viewId);

							if (topicLayout != null) {
								viewId = R.id.topic_name;
								TextView topicName = (TextView) CommonUtils.findChildViewById(rootView, viewId);

								if (topicName != null) {
									return new TopicBinding((ConstraintLayout) rootView, coordinatorLayout, icBack, refreshContainer, statusBarSpace, topicImage, topicLayout, topicName);
								}
							}
						}
					}
				}
			}
		}

		// Reached only when one of the lookups above returned null. viewId is still the id that
		// failed.
		String resourceName = rootView.getResources().getResourceName(viewId);

		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	});

	/**
	 * Uses topicId, or else topicInfo's id. If both are null, StringBuilder appends the text
	 * "null". Id "7" gives "discovery#7".
	 */
	@Override
	public String getPageKey() {
		StringBuilder builder = new StringBuilder();
		builder.append("discovery#");
		String id = topicId;
		if (id == null) {
			TopicItem topic = topicInfo;
			id = topic != null ? topic.getId() : null;
		}
		return builder.append(id).toString();
	}

	@Override
	public TemplateListAdapter getAdapter() {
		return (TopicAdapter) adapter.getValue();
	}

	@Override
	public RefreshLayout getLoadingController() {
		return (SmartRefreshLayout) refreshLayout.getValue();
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
	public RefreshContainerLayout getRefreshLayout() {
		return (RefreshContainerLayout) refreshContainer.getValue();
	}

	@Override
	public LiveData getDataLiveData() {
		return (MutableLiveData) topicLiveData.getValue();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments may be absent. Both fields then stay null and the fragment navigates back
		// below.
		Bundle args = getArguments();
		if (args != null) {
			topicInfo = (TopicItem) args.getParcelable("extra.data");
			topicId = args.getString("extra.id");
		}

		// TextUtils.isEmpty treats null and "" alike, so an empty id with a TopicItem shows that
		// topic without a request.
		if (!TextUtils.isEmpty(topicId)) {
			TemplateViewModel viewModel = (TemplateViewModel) discoveryViewModel.getValue();
			String id = topicId;
			TopicLoadCallback2 callback = new TopicLoadCallback2(this);
			Objects.requireNonNull(viewModel);
			ApiFactory api = ApiFactory.INSTANCE;
			ApiConfigurer configurer = new ApiConfigurer(id, callback);
			// The response type comes from ItemTypeToken. A null type throws
			// IllegalArgumentException before anything is enqueued.
			Type type = new ItemTypeToken().type;
			if (type == null) {
				String message = Intrinsics.stringPlus("Can't get return type of ", Data.class);
				throw new IllegalArgumentException(message.toString());
			}
			ApiRequests.enqueue(api, type, configurer);
		} else if (topicInfo == null) {
			// With neither an id nor a TopicItem there is nothing to show, so the fragment leaves
			// through nav_back.
			BaseFragment.navigate$default(this, R.id.nav_back, null, 2, null);
		}

	}

	/**
	 * Returns the root of the lazily inflated binding, so inflater and container are not used.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ConstraintLayout rootView = getBinding().root;
		return (View) rootView;
	}

	/**
	 * The empty layout is tied to the same adapter the list uses. The header is filled at once
	 * only from a TopicItem passed in the arguments.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		NoContentLayout emptyLayout = getEmptyLayout();
		TemplateListAdapter adapter = getAdapter();
		emptyLayout.setupWithAdapter(adapter);

		ImageView icBack = getBinding().icBack;

		ViewClickListener2 listener = new ViewClickListener2(this, 16);
		CommonUtils.setClickListener(icBack, listener);

		if (topicInfo != null) {
			bindTopic(topicInfo);
		}

	}

	/**
	 * The resolved id may still be null when neither field is set, and it is passed on as is.
	 */
	@Override
	public void onRefresh(RefreshLayout refreshLayout) {
		String id = topicId;
		if (id == null) {
			TopicItem topic = topicInfo;
			id = topic != null ? topic.getId() : null;
		}

		getTopicViewModel().loadTemplateDataList(id, DEFAULT_INDEX);
	}

	/**
	 * The next offset is the number of loaded items, for example 30 items shown gives
	 * loadTemplateDataList(id, 30).
	 */
	@Override
	public void onLoadMore(RefreshLayout refreshLayout) {
		String id = topicId;
		if (id == null) {
			TopicItem topic = topicInfo;
			id = topic != null ? topic.getId() : null;
		}

		getTopicViewModel().loadTemplateDataList(id, ((TopicAdapter) adapter.getValue()).getItemCount());
	}

	public final TemplateListViewModel getTopicViewModel() {
		return (TemplateListViewModel) topicViewModel.getValue();
	}

	public final TopicBinding getBinding() {
		return (TopicBinding) binding.getValue();
	}

	/**
	 * Requires the binding, so it must run after the layout can be inflated. The image from
	 * getImgSign is loaded into topicImage and the name goes to topicName.
	 */
	public final void bindTopic(TopicItem topic) {
		ImageView topicImage = getBinding().topicImage;

		CommonUtils.loadUrlInto(topicImage, topic.getImgSign(), 0.0F, 0, 0, 12);
		getBinding().topicName.setText(topic.getName());
	}

	/**
	 * Declared as an inner class so the constructor can use the enclosing fragment's context, and
	 * each row uses layout_template_item.
	 */
	public final class TopicAdapter extends TemplateListAdapter {

		public final int layoutId = R.layout.layout_template_item;

		public TopicAdapter() {
			super(TopicFragment.this.requireContext());
		}

		@Override
		public int getLayoutId() {
			return layoutId;
		}
	}
}
