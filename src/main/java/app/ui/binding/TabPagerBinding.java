/*
 * Holds a root ConstraintLayout together with a tab layout and a ViewPager2 page container,
 * keeping all three as given.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding {
    public final ConstraintLayout root;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    public TabPagerBinding(ConstraintLayout root, TabLayout tabLayout,
            ViewPager2 viewPager) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
