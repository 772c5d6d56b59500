/*
 * Holds the views of the home page layout as public final fields, so callers reach them without
 * looking them up again. Instances come only from the constructor, which stores each argument
 * unchanged. getRoot hands back the ConstraintLayout root to code that works through the
 * ViewBinding interface. The making prompt's text view is exposed under two field names that point
 * at one TextView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lorlabex.yingpai.ui.widget.NestedScrollableHost;
import com.lorlabex.yingpai.ui.widget.NoContentLayout;
import com.lorlabex.yingpai.ui.widget.StatusBarSpace;
import com.youth.banner.Banner;

/**
 * Views of fragment_disrobe (the home page, HomeFragment): banner, category tabs and pager, search
 * bar, VIP icon and the "making" prompt that shows running face tasks.
 */
public final class FragmentDisrobeBinding implements ViewBinding {
    /**
     * Top-level ConstraintLayout of the layout, returned by getRoot; every other field is a view
     * somewhere inside it.
     */
    public final ConstraintLayout root;
    public final Banner banner;
    public final CoordinatorLayout coordinatorLayout;
    public final AppCompatImageView iconVip;
    public final LinearLayout makingPromptLayout;
    public final TextView makingText;
    /** The prompt text (making_text, the same view as makingText), as CallbackDispatcher reads it. */
    public final TextView makingPromptText;
    public final ImageView makingThumbnail;
    public final NoContentLayout noContentLayout;
    public final ContentLoadingProgressBar progressBar;
    public final LinearLayout searchLayout;
    public final StatusBarSpace statusBarSpace;
    public final TabLayout tabLayout;
    public final TextView titleText;
    public final ViewPager2 viewPager;
    public final NestedScrollableHost viewPagerContainer;

    /**
     * Only stores the views it is given, with no lookup and no null check, so whatever is passed,
     * null included, ends up in the field.
     */
    public FragmentDisrobeBinding(ConstraintLayout root, Banner banner, CoordinatorLayout coordinatorLayout,
            AppCompatImageView iconVip, LinearLayout makingPromptLayout, TextView makingText,
            ImageView makingThumbnail, NoContentLayout noContentLayout, ContentLoadingProgressBar progressBar,
            LinearLayout searchLayout, StatusBarSpace statusBarSpace, TabLayout tabLayout, TextView titleText,
            ViewPager2 viewPager, NestedScrollableHost viewPagerContainer) {
        this.root = root;
        this.banner = banner;
        this.coordinatorLayout = coordinatorLayout;
        this.iconVip = iconVip;
        this.makingPromptLayout = makingPromptLayout;
        this.makingText = makingText;
        // Takes no parameter of its own and reuses the makingText argument, so fifteen constructor
        // arguments fill sixteen view fields.
        this.makingPromptText = makingText;
        this.makingThumbnail = makingThumbnail;
        this.noContentLayout = noContentLayout;
        this.progressBar = progressBar;
        this.searchLayout = searchLayout;
        this.statusBarSpace = statusBarSpace;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.viewPager = viewPager;
        this.viewPagerContainer = viewPagerContainer;
    }

    /**
     * Returns the root typed as View, as the ViewBinding interface declares it; code that needs
     * the ConstraintLayout type reads the root field instead.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
