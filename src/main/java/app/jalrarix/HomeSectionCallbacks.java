/*
 * Serves HomeFragment in two roles: it builds the custom view for each category tab, and it
 * observes the banner list to show or hide the banner.
 */
package app.jalrarix;

import androidx.lifecycle.Observer;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.youth.banner.Banner;

import app.model.Category;
import app.ui.CategoryTabView;
import app.ui.IndicatorDotView;
import app.util.collect.CommonUtils;

import java.util.List;

public final class HomeSectionCallbacks implements Observer, TabLayoutMediator.TabConfigurationStrategy {
    public final HomeFragment fragment;

    public HomeSectionCallbacks(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int i) {
        HomeFragment fragment = this.fragment;
        CategoryTabView tabView = new CategoryTabView(fragment.requireContext());
        // Tab i shows item i of getTemplates(), cast to Category, so the tab order follows that
        // list.
        tabView.setCategory((Category) fragment.getTemplates().get(i));
        tab.setCustomView(tabView);
    }

    @Override
    public void onChanged(Object obj) {
        HomeFragment fragment = this.fragment;
        List list = (List) obj;
        // A null list hides the banner. Any non-null list, even an empty one, builds a new adapter
        // and shows it.
        if (list != null) {
            fragment.bannerAdapter = fragment.new BannerAdapter2(list);
            Banner banner = fragment.getBinding().banner;
            // The banner restarts from the first item, loops automatically and uses the dot
            // indicator each time a new list arrives.
            banner.setStartPosition(0);
            banner.isAutoLoop(true);
            banner.setAdapter(fragment.bannerAdapter);
            banner.setIndicator(new IndicatorDotView(fragment.requireContext(), null, 0, 6), true);
            banner.start();
            Banner bannerPager = fragment.getBinding().banner;
            CommonUtils.showView(bannerPager);
        } else {
            Banner bannerPager = fragment.getBinding().banner;
            CommonUtils.hideView(bannerPager);
        }
    }
}
