/*
 * Builds the home screen: a view binding inflated once and held for the fragment's life, a banner
 * carousel, and a tab strip tied to a pager with one template-list page per entry in the templates
 * list. setupView wires the click targets, gives the pager its adapter before the tab mediator
 * attaches, subscribes to the activity-scoped view model and to ListStore, and starts the category
 * requests. onCreateView hands back the same cached root each time, so onViewCreated and
 * onDestroyView reattach and detach the one mediator around each new view. onPause and onResume
 * stop and restart banner autoplay.
 */
package app.jalrarix;

import android.annotation.SuppressLint;
import android.fast.http.api.Data;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.action.ButtonClickListener;
import app.action.ViewClickListener;
import app.dialog.ClickHandler;
import app.dispatch.ChangeObserver;
import app.galberio.ListStore;
import app.selvadex.DeviceInfo;
import app.selvadex.ResultHandler;
import app.model.BannerData;
import app.model.Category;
import app.net.ApiFactory;
import app.raldera.CategoryListTypeToken;
import app.raldera.CategoryResponseCallback;
import app.raldera.DisrobeViewModel;
import app.raldera.HomePageParams;
import app.ui.binding.FragmentDisrobeBinding;
import app.util.collect.CommonUtils;

import camera.control.CallbackDispatcher;

import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.fragment.TemplateListFragment;
import com.lorlabex.yingpai.ui.widget.NestedScrollableHost;
import com.lorlabex.yingpai.ui.widget.NoContentLayout;
import com.lorlabex.yingpai.ui.widget.StatusBarSpace;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.Pair;
import dimens.DimenUtils;
import kotlin.jvm.functions.Function0;
import kotlin.math.MathKt;
import service.RequestBuilder;
import service.ServiceCall;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.LazyKt;
import androidx.core.view.ViewCompat;
import kotlin.LazyThreadSafetyMode;
import androidx.core.os.BundleKt;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

public final class HomeFragment extends InitOnceFragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Read by onResume to decide on autoplay; while it is null the count is taken as 0, so the
     * banner is not started.
     */
    public BannerAdapter2 bannerAdapter;
    /**
     * Inflated on the first getBinding call and then held, so every later view creation reuses
     * this same root. NONE mode does no locking, so the binding must only be touched from the main
     * thread.
     */
    public final Lazy binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BindingCreator());
    /**
     * Backing list for the pager. It starts as the empty ArrayList from ListSupplier, so the pager
     * reports zero pages and the strip has no tabs until entries are added.
     */
    public final Lazy templates = LazyKt.lazy(LazyThreadSafetyMode.NONE, ListSupplier.INSTANCE);
    public final Lazy pagerAdapter = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PagerAdapterCreator());
    /**
     * Resolved from the hosting activity's ViewModelStore with the activity's default factory.
     * This fragment therefore gets the same DisrobeViewModel instance as anything else that asks
     * the activity's store for it.
     */
    public final Lazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(DisrobeViewModel.class), new ActivityStoreSupplier(this), new ActivityFactorySupplier(this));
    /**
     * Default synchronized lazy, built once and reused, so attach and detach are called on the
     * same mediator each time a view comes and goes.
     */
    public final Lazy tabMediator = LazyKt.lazy(new TabMediatorCreator());

    private final class BindingCreator extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            // Inflated with no parent and not attached; onCreateView returns the root instead.
            View inflate = HomeFragment.this.getLayoutInflater().inflate(R.layout.fragment_disrobe, (ViewGroup) null, false);

            // Each step sets i before its lookup, so when a lookup returns null i still holds that
            // view's ID and the nested ifs fall through to the exception. For example, if
            // tab_layout is absent the lookups stop there and the message names tab_layout, not
            // title_text.
            int i = R.id.banner_pager;
            Banner banner = (Banner) CommonUtils.findViewByIdDeep(inflate, i);
            if (banner != null) {
                i = R.id.coordinator_layout;
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) CommonUtils.findViewByIdDeep(inflate, i);
                if (coordinatorLayout != null) {
                    i = R.id.icon_vip;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) CommonUtils.findViewByIdDeep(inflate, i);
                    if (appCompatImageView != null) {
                        i = R.id.making_prompt_layout;
                        LinearLayout linearLayout = (LinearLayout) CommonUtils.findViewByIdDeep(inflate, i);
                        if (linearLayout != null) {
                            i = R.id.making_text;
                            TextView textView = (TextView) CommonUtils.findViewByIdDeep(inflate, i);
                            if (textView != null) {
                                i = R.id.making_thumbnail;
                                ImageView imageView = (ImageView) CommonUtils.findViewByIdDeep(inflate, i);
                                if (imageView != null) {
                                    i = R.id.no_content_layout;
                                    NoContentLayout noContentLayout = (NoContentLayout) CommonUtils.findViewByIdDeep(inflate, i);
                                    if (noContentLayout != null) {
                                        i = R.id.progress_bar;
                                        ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar) CommonUtils.findViewByIdDeep(inflate, i);
                                        if (contentLoadingProgressBar != null) {
                                            i = R.id.search_layout;
                                            LinearLayout linearLayout2 = (LinearLayout) CommonUtils.findViewByIdDeep(inflate, i);
                                            if (linearLayout2 != null) {
                                                i = R.id.status_bar_space;
                                                StatusBarSpace statusBarSpace = (StatusBarSpace) CommonUtils.findViewByIdDeep(inflate, i);
                                                if (statusBarSpace != null) {
                                                    i = R.id.tab_layout;
                                                    TabLayout tabLayout = (TabLayout) CommonUtils.findViewByIdDeep(inflate, i);
                                                    if (tabLayout != null) {
                                                        i = R.id.title_text;
                                                        TextView textView2 = (TextView) CommonUtils.findViewByIdDeep(inflate, i);
                                                        if (textView2 != null) {
                                                            i = R.id.view_pager;
                                                            ViewPager2 viewPager2 = (ViewPager2) CommonUtils.findViewByIdDeep(inflate, i);
                                                            if (viewPager2 != null) {
                                                                i = R.id.view_pager_container;
                                                                NestedScrollableHost nestedScrollableHost = (NestedScrollableHost) CommonUtils.findViewByIdDeep(inflate, i);
                                                                if (nestedScrollableHost != null) {
                                                                    // Reached only when all fourteen lookups succeed.
                                                                    // The inflated root must be a ConstraintLayout or
                                                                    // this cast throws.
                                                                    return new FragmentDisrobeBinding((ConstraintLayout) inflate, banner, coordinatorLayout, appCompatImageView, linearLayout, textView, imageView, noContentLayout, contentLoadingProgressBar, linearLayout2, statusBarSpace, tabLayout, textView2, viewPager2, nestedScrollableHost);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName turns the missing ID into its full resource name for the error
            // message.
            String resourceName = inflate.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        BindingCreator() {
            super(0);
        }
    }

    /**
     * Builds the pager adapter on first access. The adapter's constructor reads the child fragment
     * manager and lifecycle, so that first access must happen while the fragment is attached.
     */
    private final class PagerAdapterCreator extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            return new TemplatePagerAdapter();
        }

        PagerAdapterCreator() {
            super(0);
        }
    }

    private final class TabMediatorCreator extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            // Reads the binding, so building the mediator inflates the layout if that has not
            // happened yet. HomeSectionCallbacks is passed as the strategy that configures each
            // tab for its position.
            TabLayout tabLayout = HomeFragment.this.getBinding().tabLayout;
            ViewPager2 viewPager = HomeFragment.this.getBinding().viewPager;
            HomeSectionCallbacks callbacks = new HomeSectionCallbacks(HomeFragment.this);
            return new TabLayoutMediator(tabLayout, viewPager, callbacks);
        }

        TabMediatorCreator() {
            super(0);
        }
    }

    @Override
    public void setupView(View view) {
        // Logs a homeShow analytics event each time this setup runs.
        MobclickAgent.onEvent(getContext(), "homeShow");
        AppCompatImageView appCompatImageView = getBinding().iconVip;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.iconVip");
        // Clicks on the VIP icon, the search bar and the making prompt go to shared listener
        // classes, each given this fragment and an integer argument.
        CommonUtils.setClickListener(appCompatImageView, new ViewClickListener(this, 8));
        LinearLayout linearLayout = getBinding().searchLayout;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.searchLayout");
        CommonUtils.setClickListener(linearLayout, new ButtonClickListener(this, 3));
        LinearLayout linearLayout2 = getBinding().makingPromptLayout;
        Intrinsics.checkNotNullExpressionValue(linearLayout2, "binding.makingPromptLayout");
        CommonUtils.setClickListener(linearLayout2, new RetryClickListener(this, 0));
        // Saving is turned off for the banner and the pager, so neither saves nor restores its own
        // view state. Clipping is turned off so banner pages may draw into the padding and beyond
        // their bounds.
        getBinding().banner.setSaveEnabled(false);
        getBinding().banner.setClipToPadding(false);
        getBinding().banner.setClipChildren(false);
        getBinding().viewPager.setSaveEnabled(false);
        // Keeps up to five pages on each side of the current one alive, so moving between nearby
        // categories does not recreate their fragments.
        getBinding().viewPager.setOffscreenPageLimit(5);
        // The adapter must be set first, because TabLayoutMediator.attach throws when the pager
        // has no adapter. Attach also throws if the mediator is already attached, which is why
        // onDestroyView detaches it.
        getBinding().viewPager.setAdapter((TemplatePagerAdapter) pagerAdapter.getValue());
        ((TabLayoutMediator) tabMediator.getValue()).attach();
        // Observed with the activity as owner, so this observer stays registered after the view is
        // destroyed. The two below use getViewLifecycleOwner, are dropped with the view and are
        // registered again in onViewCreated.
        getViewModel().getCategoryDataLiveData().observe(requireActivity(), new ChangeObserver(this, 7));
        getViewModel().getCategoryListLiveData().observe(getViewLifecycleOwner(), new HomeSectionCallbacks(this));
        ListStore.INSTANCE.getCountLiveData().observe(getViewLifecycleOwner(), new CallbackDispatcher(this, 9));
        // Two requests start here: the view model's own category request, then a call built inline
        // whose success and failure callbacks both report to the same view model instance.
        getViewModel().requestCategoryList();
        DisrobeViewModel disrobeViewModel = getViewModel();
        Objects.requireNonNull(disrobeViewModel);
        ApiFactory apiFactory = ApiFactory.INSTANCE;
        // The response type comes from a type token. A null type ends setup with an
        // IllegalArgumentException before this second request is built or sent.
        Type type = new CategoryListTypeToken().type;
        if (type == null) {
            String message = Intrinsics.stringPlus("Can't get return type of ", Data.class);
            throw new IllegalArgumentException(message.toString());
        }
        ServiceCall requestBuilder = new ServiceCall<>(apiFactory);
        requestBuilder.setMethodName("api");
        requestBuilder.setHttpMethod(2);
        RequestBuilder request = requestBuilder.builder;
        Objects.requireNonNull(request);
        request.relativeUrl = "/s/api";
        // Responses may be served from cache for one hour, which is 3,600,000 ms.
        requestBuilder.cacheDuration(TimeUnit.HOURS.toMillis(1L));
        requestBuilder.params(HomePageParams.INSTANCE);
        requestBuilder.onSuccess(new CategoryResponseCallback(disrobeViewModel, 0));
        requestBuilder.onFailure(new ResultHandler(disrobeViewModel, 4));
        // Sends the configured call and parses the response as the type resolved above.
        requestBuilder.execute(type);
        // Padding has to wait for layout, because statusBarSpace reports a height of 0 until it
        // has been measured and laid out.
        View root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        // Push the content below the status bar and the status bar space once the root has been laid out.
        if (ViewCompat.isLaidOut(root) && !root.isLayoutRequested()) {
            ViewGroup viewGroup = getBinding().coordinatorLayout;
            // Top padding is the status bar height plus the status bar space height plus
            // dpToPx(10) rounded. For example, a 63 px status bar, a 0 px space and 27.5 give 63 +
            // 0 + 28 = 91. Left, right and bottom padding are kept as they are.
            viewGroup.setPadding(viewGroup.getPaddingLeft(), DeviceInfo.INSTANCE.getStatusBarHeight(requireContext()) + getBinding().statusBarSpace.getHeight() + MathKt.roundToInt(DimenUtils.dpToPx(10)), viewGroup.getPaddingRight(), viewGroup.getPaddingBottom());
        } else {
            root.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    Intrinsics.checkNotNullParameter(view, "view");
                    // The listener removes itself on its first callback, so the padding is set
                    // once and not on every later layout pass.
                    view.removeOnLayoutChangeListener(this);
                    ViewGroup viewGroup = HomeFragment.this.getBinding().coordinatorLayout;
                    viewGroup.setPadding(viewGroup.getPaddingLeft(), DeviceInfo.INSTANCE.getStatusBarHeight(HomeFragment.this.requireContext()) + HomeFragment.this.getBinding().statusBarSpace.getHeight() + MathKt.roundToInt(DimenUtils.dpToPx(10)), viewGroup.getPaddingRight(), viewGroup.getPaddingBottom());
                }
            });
        }
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Returns the cached binding root and ignores the given inflater and container, so the
        // same view instance comes back on every call.
        ConstraintLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * The cached root comes back after a page of the main graph was shown over the tabs; setupView
     * runs once per creation, so the category tabs that onDestroyView detached are attached again
     * and the banners and the making prompt follow their data again.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // needsInit comes from the base class. When it is true, attaching is left to setupView,
        // since attaching a mediator that is already attached throws.
        if (!this.needsInit) {
            ((TabLayoutMediator) tabMediator.getValue()).attach();
            getViewModel().getCategoryListLiveData().observe(getViewLifecycleOwner(), new HomeSectionCallbacks(this));
            ListStore.INSTANCE.getCountLiveData().observe(getViewLifecycleOwner(), new CallbackDispatcher(this, 9));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The banner is destroyed with the view. The mediator is detached so the next
        // onViewCreated can attach it again without an exception.
        getBinding().banner.destroy();
        ((TabLayoutMediator) tabMediator.getValue()).detach();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Autoplay stops while the fragment is not resumed; onResume decides whether to start it
        // again.
        getBinding().banner.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        BannerAdapter2 bannerAdapter2 = bannerAdapter;
        // Autoplay restarts only with more than one item. A null adapter counts as 0, and a count
        // of 1 gives 1 > 1, which is false, so a single banner stays still.
        if ((bannerAdapter2 == null ? 0 : bannerAdapter2.getItemCount()) > 1) {
            getBinding().banner.start();
        }
    }

    /**
     * Binds each BannerData to the holder's image view. The list given to the constructor is kept
     * as banners and sets the real count.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final class BannerAdapter2 extends BannerImageAdapter<BannerData> {
        public final List<BannerData> banners;

        @Override
        public void onBindView(BannerImageHolder bannerImageHolder, BannerData bannerData, int position, int size) {
            // A null item or holder, or a holder without an image view, leaves the item unbound.
            if (bannerData != null && bannerImageHolder != null) {
                ImageView imageView = bannerImageHolder.imageView;
                if (imageView != null) {
                    // Copies the current layout params into margin params so that start and end
                    // margins of dpToPx(20) can be set, indenting each image from the banner's
                    // edges.
                    ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(imageView.getLayoutParams());
                    marginLayoutParams.setMarginStart(MathKt.roundToInt(DimenUtils.dpToPx(20)));
                    marginLayoutParams.setMarginEnd(MathKt.roundToInt(DimenUtils.dpToPx(20)));
                    imageView.setLayoutParams(marginLayoutParams);
                    // Loads the image from getImgSign() and sends taps to ClickHandler with this
                    // fragment, the item and the view. The trailing numeric arguments are passed
                    // as they stand.
                    CommonUtils.loadUrlInto(imageView, bannerData.getImgSign(), 0.0f, 0, 0, 14);
                    CommonUtils.setClickListener(imageView, new ClickHandler(HomeFragment.this, bannerData, imageView, 1));
                }
            }
        }

        @Override
        public int getRealCount() {
            // Size of the list passed to the constructor.
            return this.banners.size();
        }

        public BannerAdapter2(List<BannerData> list) {
            super(list);
            this.banners = list;
        }
    }

    public final class TemplatePagerAdapter extends FragmentStateAdapter {
        @Override
        public int getItemCount() {
            // The page count follows the templates list size when it is read; with the initial
            // empty list there are no pages and no tabs.
            return getTemplates().size();
        }

        @Override
        public Fragment createFragment(int position) {
            // Each page is a new TemplateListFragment made through the child manager's
            // FragmentFactory with the host's class loader. It is then given the Category at this
            // position under the key extra.data.
            Fragment fragment = HomeFragment.this.getChildFragmentManager().getFragmentFactory().instantiate(HomeFragment.this.requireContext().getClassLoader(), TemplateListFragment.class.getName());
            Intrinsics.checkNotNullExpressionValue(fragment, "childFragmentManager.fra\u2026s.java.name\n            )");
            fragment.setArguments(BundleKt.bundleOf(new Pair[]{new Pair<>("extra.data", HomeFragment.this.getTemplates().get(position))}));
            return fragment;
        }

        public TemplatePagerAdapter() {
            // Pages are held by the child fragment manager and follow the fragment's lifecycle
            // rather than its view's.
            super(HomeFragment.this.getChildFragmentManager(), HomeFragment.this.getLifecycle());
        }
    }

    /**
     * The first call runs BindingCreator; every later call returns the same binding.
     */
    public final FragmentDisrobeBinding getBinding() {
        return (FragmentDisrobeBinding) this.binding.getValue();
    }

    public final List<Category> getTemplates() {
        return (List) this.templates.getValue();
    }

    /**
     * The first call resolves the view model through ActivityStoreSupplier and
     * ActivityFactorySupplier, so the fragment must be attached to an activity by then.
     */
    public final DisrobeViewModel getViewModel() {
        return (DisrobeViewModel) this.viewModel.getValue();
    }
}
