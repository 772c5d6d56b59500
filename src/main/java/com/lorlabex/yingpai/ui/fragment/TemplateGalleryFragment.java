/*
 * Shows a swipeable set of templates in a ViewPager2, one TemplateDetailFragment per entry of the
 * shared items list, plus a horizontal thumbnail strip when there are several. onCreate chooses
 * where items come from: a list cached in RequestStateStore under "extra.key", a single Template
 * in "extra.data", or a template fetched by "extra.id"; with none of these it navigates back.
 * onViewCreated wires the pager, page callbacks, the paging monitor and the LiveData observer, and
 * onItemsLoaded appends further pages to the same list. onPause writes the current position and
 * whether pages were added back into RequestStateStore.
 */
package com.lorlabex.yingpai.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.fast.http.api.Data;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.network.ApiRequests;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.action.ButtonClickListener;
import app.action.FaceDialogContract;
import app.action.MultiClickListener;
import app.action.ViewClickListener2;
import app.dispatch.CallbackAdapter;
import app.dispatch.ScrollRunnable;
import app.jalrarix.BaseFragment;
import app.jalrarix.GalleryThumbClickListener;
import app.jalrarix.TemplateGalleryResultCallback;
import app.jalrarix.TemplateResultHandler;
import app.galberio.RequestStateStore;
import adapter.ItemViewHolder;
import app.model.FaceInfo;
import app.model.Template;
import app.net.ApiFactory;
import app.gallery.paging.PagingLoadMonitor;
import app.raldera.FaceDetectViewModel;
import app.raldera.SimpleTemplateApiBlock;
import app.raldera.TemplateDataTypeToken;
import app.raldera.TemplateListViewModel;
import app.raldera.TemplateResult;
import app.ui.binding.GalleryBinding;
import app.util.collect.CommonUtils;

import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.widget.StatusBarSpace;
import com.umeng.analytics.MobclickAgent;

import kotlin.Lazy;
import kotlin.Pair;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import app.share.GalleryHost;
import app.share.ActivityResultRouter;

import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class TemplateGalleryFragment extends BaseFragment implements GalleryHost {
  /**
   * Created once and removed before being added in onViewCreated, so the strip never holds two
   * copies of this decoration.
   */
  public final Lazy thumbnailDecoration;
  /**
   * Backing list shared by both adapters and createFragment; every branch of onCreate assigns it,
   * so it must not be read before onCreate. In list mode it is the object taken from the store,
   * assigned without a copy here.
   */
  public List<Template> items;
  /**
   * Non-empty only in list mode; it enables page loading and makes onPause persist state.
   */
  public String galleryKey;
  /**
   * Stored page to open; onViewCreated jumps there only when it is above zero.
   */
  public int initialPage;
  public Template initialItem;
  /**
   * Read in onPause; together with itemsAdded it decides whether anything is written back to the
   * store.
   */
  public boolean selectionChanged;
  /**
   * Set once onItemsLoaded has appended at least one item.
   */
  public boolean itemsAdded;
  public static final int NO_POSITION = 0;

  public final Lazy thumbnailAdapter = LazyKt.lazy(new ThumbnailAdapterProvider());
  /**
   * From "extra.id"; used only when neither a key nor a template was passed.
   */
  public String itemId;

  /**
   * The binding is inflated on first use and the same instance is kept for this fragment, so
   * onCreateView returns the same root view.
   */
  public final Lazy bindingHolder = LazyKt.lazy(new BindingProvider());
  public final Lazy pagerAdapter = LazyKt.lazy(new PagerAdapterProvider());
  /**
   * Scoped to this fragment, since both its store and factory come from OwnerFragmentProvider.
   */
  public final Lazy mainViewModel;
  /**
   * Scoped to the activity despite the field name; it holds the FaceDetectViewModel that fetches a
   * template by id.
   */
  public final Lazy templateViewModel;
  public final Lazy pageChangeListener = LazyKt.lazy(new PageCallbackProvider());
  public final Lazy pagerStateHolder = LazyKt.lazy(PagerStateFactory.INSTANCE);
  /**
   * Registered in the constructor because the Activity Result API requires registration before the
   * fragment is created.
   */
  public final ActivityResultLauncher<ArrayList<FaceInfo>> galleryLauncher;
  public int savedPage;

  /**
   * ViewModelLazy defers the store and factory lookups until getValue, so building the fragment
   * needs no attached activity.
   */
  public TemplateGalleryFragment() {
    this.thumbnailDecoration = LazyKt.lazy(new ThumbnailDecorationProvider());
    OwnerFragmentProvider ownerProducer = new OwnerFragmentProvider(this);
    this.mainViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(TemplateListViewModel.class), new ViewModelStoreOwnerProvider(ownerProducer), new ViewModelFactoryProvider(ownerProducer, this));
    this.templateViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(FaceDetectViewModel.class), new ActivityViewModelStoreProvider(this), new ActivityViewModelFactoryProvider(this));
    this.galleryLauncher = registerForActivityResult(new FaceDialogContract(), new TemplateGalleryResultCallback(this));
  }

  /**
   * Static accessor so helper classes can reach the thumbnail adapter and refresh it.
   */
  public static final ThumbnailAdapter getThumbnailAdapter(TemplateGalleryFragment fragment) {
    return (ThumbnailAdapter)fragment.thumbnailAdapter.getValue();
  }

  /**
   * Three outcomes reset the pending flag: new data appends pages, an empty batch marks the
   * monitor suspended, and an error keeps it active while showing a centered short toast (gravity
   * 17 is Gravity.CENTER, duration 0 is LENGTH_SHORT).
   */
  public final void onItemsLoaded(final TemplateResult result) {
    PagingLoadMonitor pagerState;
    if(result.errMsg == null) {
      Collection data = result.data;
      if(!data.isEmpty()) {
        pagerState = this.getPagerState();
        pagerState.suspended = false;
        pagerState.pending = false;
        TemplatePagerAdapter adapter = this.getPagerAdapter();
        List<Template> newItems = result.data;
        Objects.requireNonNull(adapter);
        List<Template> list = TemplateGalleryFragment.this.items;

        // Size read, append and notify happen under the list's lock, so the insert range matches
        // the list; with 5 items and 10 new ones the adapter gets notifyItemRangeInserted(5, 10).
        synchronized(list) {
          int start = TemplateGalleryFragment.this.items.size();
          TemplateGalleryFragment.this.items.addAll(newItems);
          adapter.notifyItemRangeInserted(start, newItems.size());
        }

        this.itemsAdded = true;
      }
      else {
        pagerState = this.getPagerState();
        pagerState.suspended = true;
        pagerState.pending = false;
      }
    }
    else {
      pagerState = this.getPagerState();
      pagerState.suspended = false;
      pagerState.pending = false;
      Toast toast = Toast.makeText(this.requireContext(), result.errMsg, 0);
      toast.setGravity(17, 0, 0);
      toast.show();
    }
  }

  /**
   * Opens the face dialog only when the current page has a template with a non-empty face list,
   * passing a fresh copy of that list.
   */
  public final void launchGallery() {
    Template template = this.getPagerAdapter().getCurrentTemplate();
    if(template != null) {
      Collection faceInfos = template.getFaceInfos();
      if(faceInfos != null && !faceInfos.isEmpty() ? true : false) {
        this.galleryLauncher.launch(new ArrayList(template.getFaceInfos()), null);
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle arguments = this.getArguments();
    if(arguments != null) {
      String key = arguments.getString("extra.key");
      if(key != null) {
        this.galleryKey = key;
      }

      this.initialItem = (Template) arguments.getParcelable("extra.data");
      this.itemId = arguments.getString("extra.id");
    }

    // Key mode comes first: a key with no cached list leaves an empty list and navigates back,
    // returning early so initialPage stays 0.
    if(!TextUtils.isEmpty(this.galleryKey)) {
      RequestStateStore store = RequestStateStore.INSTANCE;
      String key = this.galleryKey;
      List items = (List) RequestStateStore.getListStore().get(key);
      if(items == null) {
        this.items = new ArrayList();
        this.navigateBack();
        return;
      }
      this.items = items;
      // Both the restore target and the saved baseline start at the stored count.
      this.savedPage = this.initialPage = RequestStateStore.getCount(this.galleryKey);
      this.items.size();
    }
    else if(this.initialItem != null) {
      this.items = CommonUtils.mutableListOf(this.initialItem);
      Objects.toString(this.initialItem);
    }
    else if(!TextUtils.isEmpty(this.itemId)) {
      this.items = new ArrayList();
      // Id mode begins empty, shows loading, then enqueues a request through the activity-scoped
      // view model, with TemplateResultHandler receiving the result.
      BaseFragment.showLoading$default(this, null, 1, null);
      FaceDetectViewModel viewModel = (FaceDetectViewModel) this.templateViewModel.getValue();
      String tplId = this.itemId;
      TemplateResultHandler callback = new TemplateResultHandler(this);
      Objects.requireNonNull(viewModel);
      Type type = new TemplateDataTypeToken().type;
      // Fails fast when the type token yields no type, before any request is made.
      if(type == null) {
        throw new IllegalArgumentException("Can't get return type of " + Data.class);
      }
      ApiRequests.enqueue(ApiFactory.INSTANCE, type, new SimpleTemplateApiBlock(tplId, callback));
    }
    else {
      // No key, template or id: nothing to show, so the fragment leaves.
      this.items = new ArrayList();
      this.navigateBack();
    }
  }

  @Override  // androidx.fragment.app.Fragment
  public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
    ConstraintLayout root = this.getBinding().root;
    return root;
  }

  @Override
  public void onVisibilityChanged(boolean isVisibleToUser) {
    // Runs every time the fragment becomes visible, so the face dialog can be launched again on
    // each return.
    if(isVisibleToUser) {
      this.launchGallery();
    }
  }

  @Override
  public void onDestroyView() {
    // The page callback is removed before the view goes, since the same lazy callback is
    // registered again on the next onViewCreated.
    this.getBinding().viewPager.unregisterOnPageChangeCallback(((TemplateGalleryPageCallback)this.pageChangeListener.getValue()));
    super.onDestroyView();
  }

  @Override
  public void onPause() {
    super.onPause();
    String key = this.galleryKey;
    // Writes only in list mode and only after a selection change or appended pages; the read store
    // always gets itemsAdded, but the count and flag change only when the position moved, e.g.
    // stored 3 and current 5 stores 5 with flag TRUE, while stored 5 and current 5 leaves both
    // untouched.
    if(key != null && (this.selectionChanged || this.itemsAdded)) {
      RequestStateStore store = RequestStateStore.INSTANCE;
      int currentItem = this.getBinding().viewPager.getCurrentItem();
      Boolean added = this.itemsAdded;
      RequestStateStore.getReadStore().put(key, added);
      Integer savedItem = (Integer) RequestStateStore.getCountStore().get(key);
      if(savedItem == null || savedItem.intValue() != currentItem) {
        RequestStateStore.getCountStore().put(key, currentItem);
        RequestStateStore.getFlagStore().put(key, Boolean.TRUE);
      }
    }
  }

  @Override  // androidx.fragment.app.Fragment
  public void onViewCreated(View view, Bundle savedInstanceState) {
    ImageView backView = this.getBinding().icBack;
    CommonUtils.setClickListener(backView, new ButtonClickListener(this, 12));
    AppCompatButton makeButton = this.getBinding().makeBtn;
    CommonUtils.setClickListener(makeButton, new MultiClickListener(this, 12));
    this.getBinding().icDots.setOnClickListener(new ViewClickListener2(this, 15));
    ViewPager2 viewPager = this.getBinding().viewPager;
    // Saving is off so the pager does not restore its own position; the position comes from
    // initialPage instead.
    viewPager.setSaveEnabled(false);
    viewPager.setClipChildren(false);
    viewPager.setClipToPadding(false);
    viewPager.setAdapter(this.getPagerAdapter());
    // Keeps one page on each side attached so neighbours show through the unclipped padding.
    viewPager.setOffscreenPageLimit(1);
    viewPager.registerOnPageChangeCallback(((TemplateGalleryPageCallback)this.pageChangeListener.getValue()));
    // The jump is made without animation and after the page callback is registered. The thumbnail
    // scroll is posted so it runs after layout.
    if(this.initialPage > 0) {
      this.getBinding().viewPager.setCurrentItem(this.initialPage, false);
      this.getBinding().thumbnailRecyclerView.post(new ScrollRunnable(this, 6));
    }

    // Only list mode can load more pages; for a single template or a fetched id the monitor is
    // disabled.
    if(!TextUtils.isEmpty(this.galleryKey)) {
      this.getPagerState().listener = new TemplateGalleryResultCallback(this);
    }
    else {
      this.getPagerState().enabled = false;
    }

    // Observed with the view lifecycle owner so the observer is dropped when the view is
    // destroyed.
    this.getMainViewModel().getLiveData().observe(this.getViewLifecycleOwner(), new CallbackAdapter(this, 10));
    PagingLoadMonitor pagerState = this.getPagerState();
    // When the view is recreated the monitor moves to the new pager, first unregistering its
    // listener from the old one so that pager stops reporting page changes.
    if(!Objects.equals(pagerState.viewPager, viewPager)) {
      ViewPager2 oldPager = pagerState.viewPager;
      if(oldPager != null) {
        oldPager.unregisterOnPageChangeCallback(pagerState.pageListener);
      }

      pagerState.viewPager = null;
      pagerState.viewPager = viewPager;
      viewPager.registerOnPageChangeCallback(pagerState.pageListener);
    }

    List list = this.items;

    // The strip is chosen once from the item count at view creation; a single template hides it.
    if(list.size() > 1) {
      RecyclerView thumbnailView = this.getBinding().thumbnailRecyclerView;
      CommonUtils.showView(thumbnailView);
      RecyclerView recyclerView = this.getBinding().thumbnailRecyclerView;
      // Orientation 0 is LinearLayoutManager.HORIZONTAL, not reversed.
      recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext(), 0, false));
      recyclerView.removeItemDecoration(((TemplateGalleryItemDecoration)this.thumbnailDecoration.getValue()));
      recyclerView.addItemDecoration(((TemplateGalleryItemDecoration)this.thumbnailDecoration.getValue()));
      recyclerView.setAdapter(((ThumbnailAdapter)this.thumbnailAdapter.getValue()));
    }
    else {
      RecyclerView thumbnailView = this.getBinding().thumbnailRecyclerView;
      CommonUtils.hideView(thumbnailView);
    }
  }

  @Override
  public boolean handleBackPressed() {
    MobclickAgent.onEvent(this.getContext(), "galleryBack");
    this.requireActivity().finish();
    return true;
  }

  public final GalleryBinding getBinding() {
    return (GalleryBinding)this.bindingHolder.getValue();
  }

  public final PagingLoadMonitor getPagerState() {
    return (PagingLoadMonitor)this.pagerStateHolder.getValue();
  }

  public final TemplatePagerAdapter getPagerAdapter() {
    return (TemplatePagerAdapter)this.pagerAdapter.getValue();
  }

  public final TemplateListViewModel getMainViewModel() {
    return (TemplateListViewModel)this.mainViewModel.getValue();
  }

  @Override  // androidx.fragment.app.Fragment
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // After the default handling, results are also forwarded to ActivityResultRouter for this
    // fragment.
    ActivityResultRouter.INSTANCE.onActivityResult(this, requestCode, resultCode, data);
  }

  @Override  // v4.GalleryHost
  public Activity getHostActivity() {
    // Both host lookups use GalleryHost's default implementations.
    return GalleryHost.DefaultImpls.getHostActivity(this);
  }

  @Override  // v4.GalleryHost
  public FragmentManager getHostFragmentManager() {
    return GalleryHost.DefaultImpls.getHostFragmentManager(this);
  }

  public final class TemplatePagerAdapter extends FragmentStateAdapter {
    /**
     * Returns null for out-of-range positions, e.g. -1 or 5 with 5 items, so a pager with no items
     * yields no current template.
     */
    public final Template getTemplateAt(int position) {
      return position >= 0 && position < this.getItemCount() ? TemplateGalleryFragment.this.items.get(position) : null;
    }

    public final Template getCurrentTemplate() {
      return this.getTemplateAt(TemplateGalleryFragment.this.getBinding().viewPager.getCurrentItem());
    }

    @Override  // androidx.viewpager2.adapter.FragmentStateAdapter
    public Fragment createFragment(int position) {
      // Built through the child fragment manager's FragmentFactory, with the template at this
      // position passed under "extra.data".
      Fragment fragment = TemplateGalleryFragment.this.getChildFragmentManager().getFragmentFactory().instantiate(TemplateGalleryFragment.this.requireContext().getClassLoader(), TemplateDetailFragment.class.getName());
      fragment.setArguments(BundleKt.bundleOf(new Pair[]{new Pair("extra.data", TemplateGalleryFragment.this.items.get(position))}));
      return fragment;
    }

    @Override  // androidx.viewpager2.adapter.FragmentStateAdapter
    public int getItemCount() {
      return TemplateGalleryFragment.this.items.size();
    }

    public TemplatePagerAdapter() {
      // Tied to this fragment, so pages live in its child fragment manager and follow its
      // lifecycle.
      super(TemplateGalleryFragment.this);
    }
  }

  public final class ThumbnailAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    public final Lazy foregroundDrawable = LazyKt.lazy(new ForegroundDrawableProvider(TemplateGalleryFragment.this));

    @Override  // androidx.recyclerview.widget.RecyclerView.Adapter
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return ItemViewHolder.create(parent, R.layout.layout_gallery_bottom_item);
    }

    @Override  // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(ItemViewHolder holder, int position) {
      ImageView thumbView = holder.getView(R.id.thumbnail);
      CommonUtils.loadUrlInto(thumbView, TemplateGalleryFragment.this.items.get(position).getSquareImageSign(), 0F, 0, 0, 14);
      // Holders are recycled, so the foreground is set or cleared on every bind; only the pager's
      // current position gets the highlight.
      if(TemplateGalleryFragment.this.getBinding().viewPager.getCurrentItem() == position) {
        ((FrameLayout)holder.itemView).setForeground(((Drawable)this.foregroundDrawable.getValue()));
      }
      else {
        ((FrameLayout)holder.itemView).setForeground(null);
      }

      View itemView = holder.itemView;
      // A new listener captures this bind's position each time, keeping clicks correct after
      // recycling.
      CommonUtils.setClickListener(itemView, new GalleryThumbClickListener(TemplateGalleryFragment.this, position));
    }

    @Override  // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
      return TemplateGalleryFragment.this.items.size();
    }
  }

  private final class BindingProvider extends Lambda implements Function0 {
    BindingProvider() {
      super(0);
    }

    @Override  // xc.Function0
    public Object invoke() {
      LayoutInflater layoutInflater = TemplateGalleryFragment.this.getLayoutInflater();
      // Inflated without a parent; each lookup below sets i first, so if any view is missing the
      // exception names that view's id, e.g. a missing make_btn reports R.id.make_btn.
      View inflate = layoutInflater.inflate(R.layout.fragment_template_gallery, null, false);
      int i = R.id.ic_back;
      ImageView imageView = (ImageView) CommonUtils.findViewByIdDeep(inflate, R.id.ic_back);
      if (imageView != null) {
        i = R.id.ic_dots;
        ImageView imageView2 = (ImageView) CommonUtils.findViewByIdDeep(inflate, R.id.ic_dots);
        if (imageView2 != null) {
          i = R.id.make_btn;
          AppCompatButton button = (AppCompatButton) CommonUtils.findViewByIdDeep(inflate, R.id.make_btn);
          if (button != null) {
            i = R.id.status_bar_space;
            StatusBarSpace space = (StatusBarSpace) CommonUtils.findViewByIdDeep(inflate, R.id.status_bar_space);
            if (space != null) {
              i = R.id.thumbnail_recycler_view;
              RecyclerView recyclerView = (RecyclerView) CommonUtils.findViewByIdDeep(inflate, R.id.thumbnail_recycler_view);
              if (recyclerView != null) {
                i = R.id.view_pager;
                ViewPager2 viewPager2 = (ViewPager2) CommonUtils.findViewByIdDeep(inflate, R.id.view_pager);
                if (viewPager2 != null) {
                  i = R.id.vip_icon;
                  ImageView imageView3 = (ImageView) CommonUtils.findViewByIdDeep(inflate, R.id.vip_icon);
                  if (imageView3 != null) {
                    return new GalleryBinding((ConstraintLayout) inflate, imageView, imageView2, button, space, recyclerView, viewPager2, imageView3);
                  }
                }
              }
            }
          }
        }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
  }

  private final class PagerAdapterProvider extends Lambda implements Function0 {
    PagerAdapterProvider() {
      super(0);
    }

    @Override  // xc.Function0
    public Object invoke() {
      return new TemplatePagerAdapter();
    }
  }

  private final class ThumbnailAdapterProvider extends Lambda implements Function0 {
    ThumbnailAdapterProvider() {
      super(0);
    }

    @Override  // xc.Function0
    public Object invoke() {
      ThumbnailAdapter adapter = new ThumbnailAdapter();
      return adapter;
    }
  }

  private final class PageCallbackProvider extends Lambda implements Function0 {
    PageCallbackProvider() {
      super(0);
    }

    @Override  // xc.Function0
    public Object invoke() {
      return new TemplateGalleryPageCallback(TemplateGalleryFragment.this);
    }
  }

  private final class ThumbnailDecorationProvider extends Lambda implements Function0 {
    ThumbnailDecorationProvider() {
      super(0);
    }

    @Override  // xc.Function0
    public Object invoke() {
      TemplateGalleryItemDecoration decoration = new TemplateGalleryItemDecoration(TemplateGalleryFragment.this);
      return decoration;
    }
  }
}
