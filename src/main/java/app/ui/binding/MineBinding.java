/*
 * Gives typed access to the views of the Mine tab layout. inflate inflates the layout detached,
 * optionally adds it to a parent, and passes its root to bind. bind finds twenty required children
 * one by one, stopping at the first that is missing and throwing with that id's name. The
 * constructor stores the views and adds two alias fields over the VIP text views, and getRoot
 * returns the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.widget.StatusBarSpace;

/**
 * View binding of layout fragment_mine: the Mine tab (MineFragment).
 */
public final class MineBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView accountId;
    public final ConstraintLayout accountLayout;
    public final TextView accountName;
    public final ImageView accountProfile;
    public final FrameLayout cardContribute;
    public final FrameLayout cardMyWorks;
    public final TextView settingCache;
    public final TextView settingCacheSize;
    public final TextView settingFaces;
    public final TextView settingFeedback;
    public final TextView settingPrivacy;
    public final TextView settingShare;
    public final TextView settingUsage;
    public final StatusBarSpace statusBarSpace;
    public final TextView titleText;
    public final TextView vipBtn;
    public final TextView vipDesc;
    public final ImageView vipIcon;
    public final ConstraintLayout vipLayout;
    public final TextView vipTitle;
    /** The VIP status line (the same view as vipDesc) and action (vipBtn), as CallbackDispatcher reads them. */
    public final TextView vipStatus;
    public final TextView vipAction;

    /**
     * Twenty views after root, in the same order as bind's lookups; no argument is checked for
     * null.
     */
    public MineBinding(ConstraintLayout root, TextView accountId, ConstraintLayout accountLayout, TextView accountName, ImageView accountProfile, FrameLayout cardContribute, FrameLayout cardMyWorks, TextView settingCache, TextView settingCacheSize, TextView settingFaces, TextView settingFeedback, TextView settingPrivacy, TextView settingShare, TextView settingUsage, StatusBarSpace statusBarSpace, TextView titleText, TextView vipBtn, TextView vipDesc, ImageView vipIcon, ConstraintLayout vipLayout, TextView vipTitle) {
        this.root = root;
        this.accountId = accountId;
        this.accountLayout = accountLayout;
        this.accountName = accountName;
        this.accountProfile = accountProfile;
        this.cardContribute = cardContribute;
        this.cardMyWorks = cardMyWorks;
        this.settingCache = settingCache;
        this.settingCacheSize = settingCacheSize;
        this.settingFaces = settingFaces;
        this.settingFeedback = settingFeedback;
        this.settingPrivacy = settingPrivacy;
        this.settingShare = settingShare;
        this.settingUsage = settingUsage;
        this.statusBarSpace = statusBarSpace;
        this.titleText = titleText;
        this.vipBtn = vipBtn;
        this.vipDesc = vipDesc;
        this.vipIcon = vipIcon;
        this.vipLayout = vipLayout;
        this.vipTitle = vipTitle;
        // The aliases take no parameters of their own, so the constructor's 21 arguments fill 23
        // fields.
        this.vipStatus = vipDesc;
        this.vipAction = vipBtn;
    }

    /**
     * Returns the stored root, the same view bind was given.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static MineBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    public static MineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout's own root, which bind casts
        // to ConstraintLayout; returning parent instead would break that cast.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each view by id; a missing one throws, naming its id. */
    public static MineBinding bind(View root) {
        // Tracks the id being looked up; it is set before each lookup, so the 0 it starts with
        // never reaches the message.
        int id = 0;
        missing: {
            // Lookups run in this fixed order, and each null result breaks out of the labelled
            // block without checking the ids after it.
            id = R.id.account_id;
            TextView accountId = ViewBindings.findChildViewById(root, id);
            if (accountId == null) break missing;
            id = R.id.account_layout;
            ConstraintLayout accountLayout = ViewBindings.findChildViewById(root, id);
            if (accountLayout == null) break missing;
            id = R.id.account_name;
            TextView accountName = ViewBindings.findChildViewById(root, id);
            if (accountName == null) break missing;
            id = R.id.account_profile;
            ImageView accountProfile = ViewBindings.findChildViewById(root, id);
            if (accountProfile == null) break missing;
            id = R.id.card_contribute;
            FrameLayout cardContribute = ViewBindings.findChildViewById(root, id);
            if (cardContribute == null) break missing;
            id = R.id.card_my_works;
            FrameLayout cardMyWorks = ViewBindings.findChildViewById(root, id);
            if (cardMyWorks == null) break missing;
            id = R.id.setting_cache;
            TextView settingCache = ViewBindings.findChildViewById(root, id);
            if (settingCache == null) break missing;
            id = R.id.setting_cache_size;
            TextView settingCacheSize = ViewBindings.findChildViewById(root, id);
            if (settingCacheSize == null) break missing;
            id = R.id.setting_faces;
            TextView settingFaces = ViewBindings.findChildViewById(root, id);
            if (settingFaces == null) break missing;
            id = R.id.setting_feedback;
            TextView settingFeedback = ViewBindings.findChildViewById(root, id);
            if (settingFeedback == null) break missing;
            id = R.id.setting_privacy;
            TextView settingPrivacy = ViewBindings.findChildViewById(root, id);
            if (settingPrivacy == null) break missing;
            id = R.id.setting_share;
            TextView settingShare = ViewBindings.findChildViewById(root, id);
            if (settingShare == null) break missing;
            id = R.id.setting_usage;
            TextView settingUsage = ViewBindings.findChildViewById(root, id);
            if (settingUsage == null) break missing;
            id = R.id.status_bar_space;
            StatusBarSpace statusBarSpace = ViewBindings.findChildViewById(root, id);
            if (statusBarSpace == null) break missing;
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(root, id);
            if (titleText == null) break missing;
            id = R.id.vip_btn;
            TextView vipBtn = ViewBindings.findChildViewById(root, id);
            if (vipBtn == null) break missing;
            id = R.id.vip_desc;
            TextView vipDesc = ViewBindings.findChildViewById(root, id);
            if (vipDesc == null) break missing;
            id = R.id.vip_icon;
            ImageView vipIcon = ViewBindings.findChildViewById(root, id);
            if (vipIcon == null) break missing;
            id = R.id.vip_layout;
            ConstraintLayout vipLayout = ViewBindings.findChildViewById(root, id);
            if (vipLayout == null) break missing;
            id = R.id.vip_title;
            TextView vipTitle = ViewBindings.findChildViewById(root, id);
            if (vipTitle == null) break missing;
            // Reached only when all twenty lookups succeeded; the root view itself must be a
            // ConstraintLayout, or the cast throws.
            return new MineBinding((ConstraintLayout) root, accountId, accountLayout, accountName, accountProfile, cardContribute, cardMyWorks, settingCache, settingCacheSize, settingFaces, settingFeedback, settingPrivacy, settingShare, settingUsage, statusBarSpace, titleText, vipBtn, vipDesc, vipIcon, vipLayout, vipTitle);
        }
        // For example, if only vip_title is missing, nineteen lookups succeed first, and the
        // message names vip_title; if two ids are missing, only the earlier one is reported.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
