/*
 * Builds the main screen: a TabLayout above a ViewPager2 whose three pages are created from the
 * class names in PageNamesSupplier. The binding, page adapter and tab mediator are lazy fields.
 * Each is built on first use and then kept for the fragment's life, so a view re-created after
 * onDestroyView reuses the same inflated root and the same adapter. Event-bus registration and
 * mediator attachment come in pairs: onCreate, setupView and onViewCreated set them up, and
 * onDestroyView undoes both. A back press is consumed by showing an exit prompt, and only that
 * prompt's confirm action finishes the activity.
 */
package com.lorlabex.yingpai.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.lorlabex.yingpai.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import com.squareup.otto.Bus;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.selvadex.DeviceInfo;

import app.ui.binding.TabPagerBinding;

import app.model.TabItem;

import app.util.collect.CommonUtils;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.dispatch.CallbackAdapter;

import app.dialog.BottomPromptDialog;

import app.jalrarix.InitOnceFragment;

/**
 * 主页
 */
public final class MainFragment extends InitOnceFragment {
    public static final int START_PAGE = 0;
    /**
     * LazyThreadSafetyMode.NONE skips locking, so these lazies are meant to be read from one
     * thread, here the main thread in lifecycle callbacks.
     */
    public final Lazy binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BindingFactory());
    public final Lazy pageAdapter = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PageAdapterFactory());
    public final Lazy pageNames = LazyKt.lazy(LazyThreadSafetyMode.NONE, PageNamesSupplier.INSTANCE);
    /**
     * Three label-and-icon tab items, listed in the same order as the page class names in
     * PageNamesSupplier: home, discovery, mine.
     */
    public final Lazy tabItems = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TabItemsFactory());
    public final Lazy tabMediator = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TabMediatorFactory());

    public boolean backHandled = true;

    public MainFragment() {
        super();
    }

    @NonNull
    public final TabPagerBinding getBinding() {
        // The first call inflates fragment_main. Every later call returns that same binding,
        // including after the view has been destroyed.
        return (TabPagerBinding) this.binding.getValue();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeviceInfo deviceInfo = DeviceInfo.INSTANCE;
        Bus bus = DeviceInfo.lock;
        Objects.requireNonNull(bus);
        // Register this fragment's producers and handlers on the event bus
        bus.register(this);
    }

    @Override
    @NonNull
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        // Returns the cached root instead of inflating a new one, so a re-created view is the same
        // object with the children and state it had before.
        return getBinding().root;
    }

    @Override
    public void setupView(@NonNull View view) {
        // Swiping is disabled, so users change pages by tapping tabs, which the mediator forwards
        // to the pager.
        getBinding().viewPager.setUserInputEnabled(false);
        // Keeps ViewPager2 out of view-state saving, so its current item and adapter fragment
        // state are neither written to nor read from the saved bundle.
        getBinding().viewPager.setSaveEnabled(false);
        // The adapter must be set before the attach below, because TabLayoutMediator.attach throws
        // IllegalStateException when the pager has no adapter.
        getBinding().viewPager.setAdapter((PageAdapter) this.pageAdapter.getValue());
        ((TabLayoutMediator) this.tabMediator.getValue()).attach();
        getBinding().tabLayout.setTabIndicatorFullWidth(false);
        // Added after the mediator is attached. From then on, each selection change bolds the new
        // tab's text and un-bolds the old one.
        getBinding().tabLayout.addOnTabSelectedListener(new TabBoldListener());
    }

    /**
     * The same root comes back when a page of the main graph (topic, faces, profile) is left, but
     * setupView runs once per creation: the tabs that onDestroyView detached are attached again.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // attach throws IllegalStateException if the mediator is already attached, and the detach
        // in onDestroyView is what prevents that. When needsInit is true, this block is skipped.
        if (!this.needsInit) {
            ((TabLayoutMediator) this.tabMediator.getValue()).attach();
            Bus bus = DeviceInfo.lock;
            Objects.requireNonNull(bus);
            // Register again what the previous onDestroyView unregistered
            bus.register(this);
        }
    }

    @Override
    public void onDestroyView() {
        // Detaching unhooks the mediator from the kept TabLayout and pager and clears its attached
        // flag, so the next attach in onViewCreated does not throw.
        super.onDestroyView();
        ((TabLayoutMediator) this.tabMediator.getValue()).detach();
        DeviceInfo deviceInfo = DeviceInfo.INSTANCE;
        // Unregistering on every view teardown keeps one bus registration per live view, matched
        // by the register in onViewCreated.
        Bus bus = DeviceInfo.lock;
        Objects.requireNonNull(bus);
        // Unregister this fragment's producers and handlers from the event bus
        bus.unregister(this);
    }

    @Override
    public boolean handleBackPressed() {
        BottomPromptDialog.Companion companion = BottomPromptDialog.Companion;
        // The dialog goes to the child fragment manager, so it belongs to this fragment rather
        // than to the activity.
        FragmentManager fragmentManager = this.getChildFragmentManager();
        String exitTip = this.getString(R.string.exit_app_tip);
        String confirm = this.getString(R.string.confirm);

        class ExitAction extends Lambda implements Function0 {
            ExitAction() {
                super(0);
            }


            /**
             * requireActivity throws IllegalStateException if the confirm action runs after the
             * fragment has been detached.
             */
            public Object invoke() {
                MainFragment.this.requireActivity().finish();
                return Unit.INSTANCE;
            }
        }

        BottomPromptDialog.Companion.show(companion, fragmentManager, null, exitTip, confirm, new ExitAction(), null, null, 0, false, false, 994);
        // True on every press; the activity ends only when ExitAction runs from the dialog's
        // confirm.
        return true;
    }

    @Override
    public boolean isRefreshEnabled() {
        return this.backHandled;
    }

    /**
     * Pages are created with the child fragment manager and this fragment's lifecycle, so they are
     * nested under MainFragment and follow its lifecycle.
     */
    public final class PageAdapter extends FragmentStateAdapter {
        public PageAdapter() {
            super(MainFragment.this.getChildFragmentManager(), MainFragment.this.getLifecycle());
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Each call instantiates a fresh fragment from the class name at that position; for
            // example, position 1 gives a new DiscoveryFragment.
            Fragment fragment = MainFragment.this.getChildFragmentManager().getFragmentFactory().instantiate(MainFragment.this.requireContext().getClassLoader(), (String) ((List) MainFragment.this.pageNames.getValue()).get(position));
            return fragment;
        }

        @Override
        public int getItemCount() {
            return ((List) MainFragment.this.pageNames.getValue()).size();
        }
    }

    private final class BindingFactory extends Lambda implements Function0 {
        BindingFactory() {
            super(0);
        }

        @NonNull
        public TabPagerBinding invoke() {
            LayoutInflater layoutInflater = MainFragment.this.getLayoutInflater();
            View view = layoutInflater.inflate(R.layout.fragment_main, null, false);
            // id always holds the view being looked up, so the exception names the first one
            // missing. For example, if tab_layout exists but view_pager does not, the message
            // names view_pager.
            int id = R.id.tab_layout;
            TabLayout tabLayout = CommonUtils.findChildViewById(view, R.id.tab_layout);
            if (tabLayout != null) {
                id = R.id.view_pager;
                ViewPager2 viewPager2 = CommonUtils.findChildViewById(view, R.id.view_pager);
                if (viewPager2 != null) {
                    // The layout root must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    return new TabPagerBinding((ConstraintLayout) view, tabLayout, viewPager2);
                }
            }

            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

    private final class PageAdapterFactory extends Lambda implements Function0 {
        PageAdapterFactory() {
            super(0);
        }

        @NonNull
        public PageAdapter invoke() {
            return new PageAdapter();
        }
    }

    private final class TabItemsFactory extends Lambda implements Function0 {
        TabItemsFactory() {
            super(0);
        }

        @NonNull
        public Object invoke() {
            String home = MainFragment.this.getString(R.string.home);
            String discovery = MainFragment.this.getString(R.string.discovery);
            String mine = MainFragment.this.getString(R.string.mine);
            return CommonUtils.listOf(new TabItem[]{new TabItem(home, R.drawable.tab_home), new TabItem(discovery, R.drawable.tab_discovery), new TabItem(mine, R.drawable.tab_mine)});
        }
    }

    private final class TabMediatorFactory extends Lambda implements Function0 {
        TabMediatorFactory() {
            super(0);
        }

        @NonNull
        public TabLayoutMediator invoke() {
            TabLayout tabLayout = MainFragment.this.getBinding().tabLayout;
            ViewPager2 viewPager2 = MainFragment.this.getBinding().viewPager;
            MainFragment owner = MainFragment.this;
            // The third argument is the TabConfigurationStrategy that the mediator calls for each
            // tab position when it fills in the tabs.
            return new TabLayoutMediator(tabLayout, viewPager2, new CallbackAdapter(owner, 7));
        }
    }

}
