/*
 * Shows the account and settings page. It inflates fragment_mine once into a lazily built binding,
 * sets the title and wires each card and settings row to a click listener. It also observes the
 * user LiveData from Accounts for as long as the view exists. Each resume launches CacheSizeTask
 * as a coroutine on the main dispatcher, and every activity result is forwarded to
 * ActivityResultRouter. The GalleryHost accessors use the interface's default behaviour, and the
 * page always reports refresh as disabled.
 */
package com.lorlabex.yingpai.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.util.Accounts;

import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.widget.StatusBarSpace;

import camera.control.CallbackDispatcher;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.Dispatchers;

import app.ui.binding.MineBinding;

import app.util.collect.CommonUtils;

import app.share.ActivityResultRouter;
import app.share.GalleryHost;

import kotlin.LazyKt;

import app.action.ViewClickListener;

import app.jalrarix.BaseFragment;
import app.jalrarix.CacheSizeTask;
import app.jalrarix.MineContributeVipClickListener;
import app.jalrarix.MineFaceCacheClickListener;
import app.jalrarix.MineShareAccountClickListener;
import app.jalrarix.MineWorksUsageAccountClickListener;

/**
 * 我的
 */
public final class MineFragment extends BaseFragment implements GalleryHost {
    public static final int START_PAGE = 0;
    /**
     * Uses the default synchronized lazy. It is inflated once, on the first getBinding, and kept
     * for the fragment's life, so onCreateView returns the same root after the view is destroyed
     * and re-created.
     */
    public final Lazy binding = LazyKt.lazy(new BindingFactory());

    public final MineBinding getBinding() {
        // The first call inflates fragment_mine through BindingFactory and throws
        // NullPointerException if a required child view is absent.
        return (MineBinding) this.binding.getValue();
    }

    @Override
    @NonNull
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        // Returns the cached root rather than inflating into viewGroup, so the same view objects,
        // with the listeners set on them earlier, come back on each re-creation.
        return getBinding().root;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, is passed to the shared router together with
        // this fragment, after the base class has handled it.
        ActivityResultRouter.INSTANCE.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // setText takes a string resource id here, so the title is resolved from the app's
        // resources for the current configuration.
        getBinding().titleText.setText(R.string.mine);
        FrameLayout cardMyWorks = getBinding().cardMyWorks;
        // The same listener class is created with 0 here and with 1 for settingUsage below, and
        // that integer is the only thing telling the two instances apart.
        // MineContributeVipClickListener and MineFaceCacheClickListener are paired the same way, 0
        // for a card or row above and 1 for a row below.
        CommonUtils.setClickListener(cardMyWorks, new MineWorksUsageAccountClickListener(this, 0));
        FrameLayout cardContribute = getBinding().cardContribute;
        CommonUtils.setClickListener(cardContribute, new MineContributeVipClickListener(this, 0));
        TextView settingFaces = getBinding().settingFaces;
        CommonUtils.setClickListener(settingFaces, new MineFaceCacheClickListener(this, 0));
        TextView settingFeedback = getBinding().settingFeedback;
        // ViewClickListener gets this fragment as owner with 12. It is the one listener here not
        // drawn from the Mine listener classes.
        CommonUtils.setClickListener(settingFeedback, new ViewClickListener(this, 12));
        TextView settingShare = getBinding().settingShare;
        CommonUtils.setClickListener(settingShare, new MineShareAccountClickListener(this, 0));
        TextView settingUsage = getBinding().settingUsage;
        CommonUtils.setClickListener(settingUsage, new MineWorksUsageAccountClickListener(this, 1));
        TextView settingPrivacy = getBinding().settingPrivacy;
        CommonUtils.setClickListener(settingPrivacy, new MineContributeVipClickListener(this, 1));
        TextView settingCache = getBinding().settingCache;
        CommonUtils.setClickListener(settingCache, new MineFaceCacheClickListener(this, 1));
        // Observed with the view lifecycle owner, so each observer is removed when its view is
        // destroyed and a new one is added on the next onViewCreated. That keeps at most one
        // active observer from this fragment, and LiveData hands it the current value once it
        // becomes active.
        Accounts.INSTANCE.getUserLiveData().observe(getViewLifecycleOwner(), new CallbackDispatcher(this, 10));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Launches CacheSizeTask on the main dispatcher in the fragment's lifecycleScope on every
        // resume, and that scope cancels it once the fragment's lifecycle is destroyed. A later
        // resume starts a new run without cancelling an earlier one.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT, new CacheSizeTask(this));
    }

    @Override
    public Activity getHostActivity() {
        // Both host accessors delegate to GalleryHost's default implementations instead of
        // defining their own behaviour.
        return GalleryHost.DefaultImpls.getHostActivity(this);
    }

    @Override
    public FragmentManager getHostFragmentManager() {
        return GalleryHost.DefaultImpls.getHostFragmentManager(this);
    }

    @Override
    public boolean isRefreshEnabled() {
        // Fixed at false, unlike MainFragment, which reports its backHandled flag.
        return false;
    }

    private final class BindingFactory extends Lambda implements Function0 {
        BindingFactory() {
            super(0);
        }

        @NonNull
        public MineBinding invoke() {
            LayoutInflater layoutInflater = MineFragment.this.getLayoutInflater();
            // Inflated with no parent; the root is attached by the fragment machinery when
            // onCreateView returns it.
            View view = layoutInflater.inflate(R.layout.fragment_mine, null, false);
            // id is set to each view's resource id just before that view is looked up, so when a
            // lookup returns null the exception names exactly that view. For example, with
            // account_id and account_layout present but account_name absent, the chain stops at
            // the third check and the message names account_name.
            int id = R.id.account_id;
            TextView accountId = CommonUtils.findChildViewById(view, R.id.account_id);
            if (accountId != null) {
                id = R.id.account_layout;
                ConstraintLayout accountLayout = CommonUtils.findChildViewById(view, R.id.account_layout);
                if (accountLayout != null) {
                    id = R.id.account_name;
                    TextView accountName = CommonUtils.findChildViewById(view, R.id.account_name);
                    if (accountName != null) {
                        id = R.id.account_profile;
                        ImageView accountProfile = CommonUtils.findChildViewById(view, R.id.account_profile);
                        if (accountProfile != null) {
                            id = R.id.card_contribute;
                            FrameLayout cardContribute = CommonUtils.findChildViewById(view, R.id.card_contribute);
                            if (cardContribute != null) {
                                id = R.id.card_my_works;
                                FrameLayout cardMyWorks = CommonUtils.findChildViewById(view, R.id.card_my_works);
                                if (cardMyWorks != null) {
                                    id = R.id.setting_cache;
                                    TextView settingCache = CommonUtils.findChildViewById(view, R.id.setting_cache);
                                    if (settingCache != null) {
                                        id = R.id.setting_cache_size;
                                        TextView settingCacheSize = CommonUtils.findChildViewById(view, R.id.setting_cache_size);
                                        if (settingCacheSize != null) {
                                            id = R.id.setting_faces;
                                            TextView settingFaces = CommonUtils.findChildViewById(view, R.id.setting_faces);
                                            if (settingFaces != null) {
                                                id = R.id.setting_feedback;
                                                TextView settingFeedback = CommonUtils.findChildViewById(view, R.id.setting_feedback);
                                                if (settingFeedback != null) {
                                                    id = R.id.setting_privacy;
                                                    TextView settingPrivacy = CommonUtils.findChildViewById(view, R.id.setting_privacy);
                                                    if (settingPrivacy != null) {
                                                        id = R.id.setting_share;
                                                        TextView settingShare = CommonUtils.findChildViewById(view, R.id.setting_share);
                                                        if (settingShare != null) {
                                                            id = R.id.setting_usage;
                                                            TextView settingUsage = CommonUtils.findChildViewById(view, R.id.setting_usage);
                                                            if (settingUsage != null) {
                                                                id = R.id.status_bar_space;
                                                                StatusBarSpace statusBarSpace = CommonUtils.findChildViewById(view, R.id.status_bar_space);
                                                                if (statusBarSpace != null) {
                                                                    id = R.id.title_text;
                                                                    TextView titleText = CommonUtils.findChildViewById(view, R.id.title_text);
                                                                    if (titleText != null) {
                                                                        id = R.id.vip_btn;
                                                                        TextView vipBtn = CommonUtils.findChildViewById(view, R.id.vip_btn);
                                                                        if (vipBtn != null) {
                                                                            id = R.id.vip_desc;
                                                                            TextView vipDesc = CommonUtils.findChildViewById(view, R.id.vip_desc);
                                                                            if (vipDesc != null) {
                                                                                id = R.id.vip_icon;
                                                                                ImageView vipIcon = CommonUtils.findChildViewById(view, R.id.vip_icon);
                                                                                if (vipIcon != null) {
                                                                                    id = R.id.vip_layout;
                                                                                    ConstraintLayout vipLayout = CommonUtils.findChildViewById(view, R.id.vip_layout);
                                                                                    if (vipLayout != null) {
                                                                                        id = R.id.vip_title;
                                                                                        TextView vipTitle = CommonUtils.findChildViewById(view, R.id.vip_title);
                                                                                        if (vipTitle != null) {
                                                                                            // Reached only when all twenty child views were
                                                                                            // found. The root must also be a ConstraintLayout,
                                                                                            // or this cast throws ClassCastException.
                                                                                            return new MineBinding((ConstraintLayout) view, accountId, accountLayout, accountName, accountProfile, cardContribute, cardMyWorks, settingCache, settingCacheSize, settingFaces, settingFeedback, settingPrivacy, settingShare, settingUsage, statusBarSpace, titleText, vipBtn, vipDesc, vipIcon, vipLayout, vipTitle);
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
                                }
                            }
                        }
                    }
                }
            }

            // getResourceName turns the numeric id into its package:type/name form for the error
            // message.
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
}
