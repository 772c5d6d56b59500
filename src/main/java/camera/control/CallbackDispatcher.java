/*
 * Turns permission results and observed values into UI updates on several fragments. The kind
 * chosen at construction picks the branch, and owner is cast to the fragment class that branch
 * expects. For permission results, a grant retries the fragment's pending storage launch. A denial
 * with no rationale to show opens a bottom prompt with a settings action. For observed values,
 * kind 7 refills a template fragment's list, kind 9 slides a running-task prompt on the home
 * screen in or out, kind 10 fills the Mine header from the Accounts singleton, and any other kind
 * loads the personal page avatar and nickname.
 */
package camera.control;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.util.Accounts;
import app.util.DateUtils;


import app.dispatch.CallbackTask;



import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.fragment.MineFragment;
import com.lorlabex.yingpai.ui.fragment.PersonalFragment;



import kotlin.math.MathKt;


import app.dialog.BottomPromptDialog;


import app.jalrarix.BaseFragment;
import app.jalrarix.BaseTemplateFragment;
import app.jalrarix.BaseSettingsAction;
import app.jalrarix.HomeFragment;
import app.jalrarix.MineContributeVipClickListener;
import app.jalrarix.MineShareAccountClickListener;
import app.jalrarix.MineWorksUsageAccountClickListener;



import app.net.ApiFactory;


import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;


import app.model.VideoTask;



import app.selvadex.DeviceInfo;


import app.galberio.ListStore;


import dimens.DimenUtils;

import app.account.Account;


import app.util.collect.CommonUtils;

// One class for many callbacks; kind selects which one this instance carries out.
public final class CallbackDispatcher implements ActivityResultCallback, Observer {
    /**
     * Fixed at construction and never checked. Any value no case names runs the default branch of
     * each method, so kinds 7, 9 and 10 make no difference to onActivityResult.
     */
    public final int kind;
    /**
     * Cast inside each branch, so pairing a kind with the wrong owner type fails with
     * ClassCastException only when the callback fires, not when this object is built.
     */
    public final Object owner;
    public CallbackDispatcher(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Handles a permission result, where the value is the granted Boolean. Kind 5 belongs to a
     * BaseActivity (that branch is kept out of the build); every other kind to a BaseFragment.
     */
    @Override
    public void onActivityResult(Object it) {
        // Only a default branch exists, so every instance runs this permission path whatever its
        // kind.
        switch (kind) {
            default: {
                BaseFragment fragment = (BaseFragment) owner;
                // The unboxing in the if below throws NullPointerException if the result value is
                // null.
                Boolean granted = (Boolean) it;
                if (granted) {
                    // The launch to retry is read from the fragment's pendingStorageLaunch field
                    // when the result arrives, so that field must already be set by then.
                    fragment.launchWithStoragePermission(fragment.pendingStorageLaunch);
                } else {
                    // Android returns false here once the user has refused with do-not-ask-again,
                    // so this prompt appears only when the system dialog will no longer show. When
                    // a rationale is due, the denial ends with no UI at all.
                    if (!fragment.shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE")) {
                        BottomPromptDialog.Companion factory = BottomPromptDialog.Companion;
                        // The child fragment manager ties the dialog to this fragment, so it is
                        // removed along with it.
                        FragmentManager fragmentManager = fragment.getChildFragmentManager();
                        String string = fragment.getString(R.string.select_photo_permission_tip);
                        String string2 = fragment.getString(R.string.to_grand);
                        BaseSettingsAction grantAction = new BaseSettingsAction(fragment);
                        String string3 = fragment.getString(R.string.cancel);
                        BottomPromptDialog.Companion.show(factory, fragmentManager, null, string, string2, grantAction, string3, null, 0, false, false, 962);
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onChanged(Object it) {
        switch (kind) {
            // This replaces the list rather than merging into it. Items are cleared first, so a
            // null or empty emission leaves the list empty instead of keeping old entries.
            case 7: {
                BaseTemplateFragment fragment = (BaseTemplateFragment) owner;
                // A value that is not a List fails this cast with ClassCastException.
                Collection collection = (List) it;
                fragment.getItems().clear();
                if (collection != null && !collection.isEmpty()) {
                    fragment.getItems().addAll(collection);
                }
                // The adapter is notified only after the list is refilled, and setupViews then
                // runs against the new contents.
                fragment.createAdapter().notifyDataSetChanged();
                fragment.setupViews();
                return;
            }
            case 9: {
                HomeFragment fragment = (HomeFragment) owner;
                // The emitted value is ignored; the prompt is driven entirely by
                // ListStore.INSTANCE's making map.
                ListStore taskManager = ListStore.INSTANCE;
                // size counts every entry, including ones whose task is null, and that count is
                // what the prompt text shows.
                int size = taskManager.getMakingMap().size();
                if (size > 0) {
                    VideoTask task = null;
                    // Takes the first non-null task in the map's iteration order as the thumbnail
                    // source. With entries {a: null, b: T1, c: T2}, T1 is used and the text shows
                    // 3.
                    for (Map.Entry<String, VideoTask> entry : taskManager.getMakingMap().entrySet()) {
                        VideoTask value = entry.getValue();
                        if (value != null) {
                            task = value;
                            break;
                        }
                    }
                    // Reached when the map is non-empty but every value in it is null.
                    if (task == null) {
                        throw new NoSuchElementException("No element of the map was transformed to a non-null value.");
                    }
                    String thumbnail = task.getImageSign();
                    ImageView thumbnailView = fragment.getBinding().makingThumbnail;
                    CommonUtils.loadUrlInto(thumbnailView, thumbnail, 0.0F, 0, 0, 14);
                    fragment.getBinding().makingPromptText.setText(fragment.getString(R.string.making_task_holder, Integer.valueOf(size)));
                    View promptView = fragment.getBinding().makingPromptLayout;
                    // Only a hidden prompt slides in. While it is already visible, later emissions
                    // refresh the thumbnail and count without restarting the animation.
                    if (promptView.getVisibility() == View.GONE) {
                        // slide the prompt in from the left edge
                        fragment.getBinding().makingPromptLayout.setTranslationX(-(float) DeviceInfo.getScreenWidth());
                        // The translation is moved a full screen width left before animating, so
                        // the slide starts fully off-screen. showView then makes the view visible
                        // with the animation already running.
                        fragment.getBinding().makingPromptLayout.animate().translationX(0.0F).start();
                        LinearLayout promptLayout = fragment.getBinding().makingPromptLayout;
                        CommonUtils.showView(promptLayout);
                    }
                    return;
                }
                // With no running tasks, the prompt slides off to the left, and CallbackTask kind
                // 10 runs once the animation ends.
                fragment.getBinding().makingPromptLayout.animate().translationX(-(float) DeviceInfo.getScreenWidth()).withEndAction(new CallbackTask(fragment, 10)).start();
                return;
            }
            case 10: {
                MineFragment fragment = (MineFragment) owner;
                Account userInfo = (Account) it;
                Objects.toString(userInfo);
                // The views are filled from AccountManager, not from the emitted Account.
                Accounts account = Accounts.INSTANCE;
                // When logged in, the avatar, name, id and VIP state are shown. When logged out,
                // placeholders are set and the VIP views are left as they were.
                if (account.isLoggedIn()) {
                    String avatar = account.getAvatar();
                    // TextUtils.isEmpty is true for both null and an empty string, so either one
                    // shows the default profile image without starting a load.
                    if (TextUtils.isEmpty(avatar)) {
                        fragment.getBinding().accountProfile.setImageResource(R.mipmap.ic_default_profile);
                    } else {
                        ImageView profileView = fragment.getBinding().accountProfile;
                        // The circle image size is 60 dp converted to pixels and rounded to the
                        // nearest int.
                        CommonUtils.loadCircleImage(profileView, avatar, MathKt.roundToInt(DimenUtils.dpToPx(60)));
                    }
                    fragment.getBinding().accountName.setText(account.getDisplayName());
                    fragment.getBinding().accountId.setText(fragment.getString(R.string.id_holder, Integer.valueOf(account.getUserId())));
                    ConstraintLayout accountLayout = fragment.getBinding().accountLayout;
                    // The account-area click listener is replaced on every emission, so it follows
                    // the current login state. Variant 1 of MineShareAccountClickListener is used
                    // here, and variant 2 of MineWorksUsageAccountClickListener when logged out.
                    CommonUtils.setClickListener(accountLayout, new MineShareAccountClickListener(fragment, 1));
                    TextView actionView;
                    int actionText;
                    // Both VIP cases only choose the action view and its label, so the single
                    // setText after the branch covers either case.
                    if (account.hasValidSession()) {
                        TextView statusView = fragment.getBinding().vipStatus;
                        statusView.setText(fragment.getString(R.string.vip_expire_date_holder, DateUtils.formatDate(account.getExpireTime())));
                        actionView = fragment.getBinding().vipAction;
                        actionText = R.string.renewal_now;
                    } else {
                        fragment.getBinding().vipStatus.setText(fragment.getString(R.string.not_vip_member));
                        actionView = fragment.getBinding().vipAction;
                        actionText = R.string.purchase_now;
                    }
                    actionView.setText(actionText);
                } else {
                    // This branch never touches vipStatus or vipAction, so they keep any text from
                    // an earlier logged-in emission or from the layout.
                    fragment.getBinding().accountProfile.setImageResource(R.mipmap.ic_default_profile);
                    fragment.getBinding().accountName.setText(R.string.click_to_sign_in);
                    fragment.getBinding().accountId.setText(R.string.click_to_sign_in);
                    ConstraintLayout accountLayout = fragment.getBinding().accountLayout;
                    CommonUtils.setClickListener(accountLayout, new MineWorksUsageAccountClickListener(fragment, 2));
                }
                ConstraintLayout vipLayout = fragment.getBinding().vipLayout;
                // The VIP area listener is set in both login states.
                CommonUtils.setClickListener(vipLayout, new MineContributeVipClickListener(fragment, 2));
                return;
            }
            default: {
                PersonalFragment fragment = (PersonalFragment) owner;
                // The emitted value is ignored; the avatar and name come from the Accounts
                // singleton. Glide.with(fragment) binds the load to this fragment's lifecycle.
                RequestManager requestManager = Glide.with(fragment);
                Accounts account = Accounts.INSTANCE;
                // The default profile image is Glide's placeholder while loading, its error image
                // on failure and its fallback when the model is null, so the avatar view is not
                // left blank.
                String avatar = account.getAvatar();
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) requestManager.load(ApiFactory.INSTANCE.toImageUrl(avatar))
                        .placeholder(R.mipmap.ic_default_profile)).error(R.mipmap.ic_default_profile))
                        .fallback(R.mipmap.ic_default_profile)).into(fragment.getBinding().avatar);
                fragment.getBinding().nickname.setText(account.getDisplayName());
                return;
            }
        }
    }


}
