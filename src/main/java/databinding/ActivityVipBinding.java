/*
 * Holds the fifteen views of one inflated VIP screen layout. inflate reads the layout into a
 * detached root, attaches it only when asked, and passes the root to bind. bind looks up fourteen
 * required children by id in a fixed order and stops at the first one absent. The root itself must
 * be a ConstraintLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.exoplayer2.ui.PlayerView;
import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.widget.StatusBarSpace;
import com.lorlabex.yingpai.ui.widget.VipProductLayout;

/**
 * View binding of layout activity_vip: the VIP purchase screen (VipActivity).
 */
public final class ActivityVipBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * Filled from the view with id desc. titleText likewise comes from id title, so these two
     * field names differ from their ids.
     */
    public final TextView descText;
    public final ImageView icClose;
    public final TextView menuBtn;
    public final TextView privacyBtn;
    public final FrameLayout productLayout;
    public final ContentLoadingProgressBar progressBar;
    public final LinearLayout protocolLayout;
    public final AppCompatButton purchaseNow;
    public final StatusBarSpace statusBarSpace;
    public final TextView subscribeDesc;
    public final TextView titleText;
    public final TextView usageBtn;
    public final PlayerView videoView;
    public final VipProductLayout vipConfLayout;

    /**
     * The argument order must match the call at the end of bind. Several neighbouring parameters
     * share the type TextView, so swapping two of them would still compile but bind the wrong
     * views.
     */
    public ActivityVipBinding(ConstraintLayout root, TextView desc, ImageView icClose, TextView menuBtn, TextView privacyBtn, FrameLayout productLayout, ContentLoadingProgressBar progressBar, LinearLayout protocolLayout, AppCompatButton purchaseNow, StatusBarSpace statusBarSpace, TextView subscribeDesc, TextView title, TextView usageBtn, PlayerView videoView, VipProductLayout vipConfLayout) {
        this.root = root;
        this.descText = desc;
        this.icClose = icClose;
        this.menuBtn = menuBtn;
        this.privacyBtn = privacyBtn;
        this.productLayout = productLayout;
        this.progressBar = progressBar;
        this.protocolLayout = protocolLayout;
        this.purchaseNow = purchaseNow;
        this.statusBarSpace = statusBarSpace;
        this.subscribeDesc = subscribeDesc;
        this.titleText = title;
        this.usageBtn = usageBtn;
        this.videoView = videoView;
        this.vipConfLayout = vipConfLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityVipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityVipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false and added by hand. Inflating with true
        // would return the parent instead of the layout's root, and bind needs the root.
        View root = inflater.inflate(R.layout.activity_vip, parent, false);
        if (attachToParent) {
            // parent may be null only when attachToParent is false, as in the one-argument
            // inflate; otherwise addView on null throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each view by id; a missing one throws, naming its id. */
    public static ActivityVipBinding bind(View root) {
        // id is overwritten before each lookup, so once break missing jumps out it holds the id
        // that failed.
        int id = 0;
        missing: {
            id = R.id.desc;
            // The lookup's generic return is cast to the variable's type here. A view of a
            // different class under this id therefore throws ClassCastException instead of
            // breaking out.
            TextView desc = ViewBindings.findChildViewById(root, id);
            if (desc == null) break missing;
            id = R.id.ic_close;
            ImageView icClose = ViewBindings.findChildViewById(root, id);
            if (icClose == null) break missing;
            id = R.id.menu_btn;
            TextView menuBtn = ViewBindings.findChildViewById(root, id);
            if (menuBtn == null) break missing;
            id = R.id.privacy_btn;
            TextView privacyBtn = ViewBindings.findChildViewById(root, id);
            if (privacyBtn == null) break missing;
            id = R.id.product_layout;
            FrameLayout productLayout = ViewBindings.findChildViewById(root, id);
            if (productLayout == null) break missing;
            id = R.id.progress_bar;
            ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(root, id);
            if (progressBar == null) break missing;
            id = R.id.protocol_layout;
            LinearLayout protocolLayout = ViewBindings.findChildViewById(root, id);
            if (protocolLayout == null) break missing;
            id = R.id.purchaseNow;
            AppCompatButton purchaseNow = ViewBindings.findChildViewById(root, id);
            if (purchaseNow == null) break missing;
            id = R.id.status_bar_space;
            StatusBarSpace statusBarSpace = ViewBindings.findChildViewById(root, id);
            if (statusBarSpace == null) break missing;
            id = R.id.subscribeDesc;
            TextView subscribeDesc = ViewBindings.findChildViewById(root, id);
            if (subscribeDesc == null) break missing;
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(root, id);
            if (title == null) break missing;
            id = R.id.usage_btn;
            TextView usageBtn = ViewBindings.findChildViewById(root, id);
            if (usageBtn == null) break missing;
            id = R.id.video_view;
            PlayerView videoView = ViewBindings.findChildViewById(root, id);
            if (videoView == null) break missing;
            id = R.id.vip_conf_layout;
            VipProductLayout vipConfLayout = ViewBindings.findChildViewById(root, id);
            if (vipConfLayout == null) break missing;
            // Casting root throws ClassCastException when the view passed to bind is not a
            // ConstraintLayout, since bind does not check it.
            return new ActivityVipBinding((ConstraintLayout) root, desc, icClose, menuBtn, privacyBtn, productLayout, progressBar, protocolLayout, purchaseNow, statusBarSpace, subscribeDesc, title, usageBtn, videoView, vipConfLayout);
        }
        // Reached only through a break, so the message names the first absent view in lookup
        // order. Views later in the list are not checked, so a layout missing several views
        // reports only one.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
