/*
 * Routes four kinds of callback to the object held in target, each method casting target to the
 * one type it works on. A camera-permission result either resumes the fragment's pending launch or
 * shows a prompt leading to settings. A finished task hides the sign-in loading indicator, each
 * template result goes to the gallery fragment, and each tab gets a view bound to its item. A
 * target of the wrong type makes the cast throw.
 */
package app.dispatch;


import androidx.activity.result.ActivityResultCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentHostCallback;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.action.BaseActivity;
import app.dialog.BottomPromptDialog;
import app.jalrarix.BaseFragment;
import app.jalrarix.BaseSettingsAction;
import app.model.TabItem;
import app.raldera.TemplateResult;
import app.ui.TagTextView;
import app.util.collect.CommonUtils;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.activity.SignInActivity;
import com.lorlabex.yingpai.ui.fragment.MainFragment;
import com.lorlabex.yingpai.ui.fragment.TemplateGalleryFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;
import java.util.Set;


/**
 * Shared callback implementation; {@code kind} selects the behaviour and {@code target} holds the captured owner.
 */
public final class CallbackAdapter implements ActivityResultCallback, OnCompleteListener, TabLayoutMediator.TabConfigurationStrategy, Observer {
    /**
     * Read only by the switches in onActivityResult and onChanged, which have just a default
     * branch, so every value takes the same path.
     */
    public final int kind;
    /**
     * The required type depends on which callback runs, not on kind.
     */
    public final Object target;

    public CallbackAdapter(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public void onActivityResult(Object obj) {
        switch (this.kind) {
            default:
                BaseFragment baseFragment = (BaseFragment) this.target;
                Boolean permitted = (Boolean) obj;
                Set<Integer> rootDestinationIds = BaseFragment.rootDestinationIds;
                // Throws when the owner or the permission result is null, before any state is
                // touched.
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(permitted, "it");
                if (permitted.booleanValue()) {
                    // Permission granted: resumes the launch the fragment stored before asking.
                    baseFragment.launchWithCameraPermission(baseFragment.pendingCameraLaunch);
                } else {
                    // Denied with no rationale to show, as after the user chose not to be asked
                    // again, so only the settings screen can grant it now; when a rationale is
                    // due, nothing happens here.
                    if (!baseFragment.shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
                        BottomPromptDialog.Companion companion2 = BottomPromptDialog.Companion;
                        FragmentManager childFragmentManager = baseFragment.getChildFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                        String tip = baseFragment.getString(R.string.take_face_photo_permission_tip);
                        Intrinsics.checkNotNullExpressionValue(tip, "getString(R.string.take_face_photo_permission_tip)");
                        String grant = baseFragment.getString(R.string.to_grand);
                        Intrinsics.checkNotNullExpressionValue(grant, "getString(R.string.to_grand)");
                        BaseSettingsAction baseSettingsAction = new BaseSettingsAction(baseFragment);
                        String cancel = baseFragment.getString(R.string.cancel);
                        Intrinsics.checkNotNullExpressionValue(cancel, "getString(R.string.cancel)");
                        // The prompt carries the permission tip, grant and cancel labels and a
                        // settings action built from the fragment, and is attached to the child
                        // fragment manager so it belongs to this fragment.
                        BottomPromptDialog.Companion.show(companion2, childFragmentManager, null, tip, grant, baseSettingsAction, cancel, null, 0, false, false, 962);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public void onComplete(Task taskResult) {
        BaseActivity signInActivity = (SignInActivity) this.target;
        int defaultMode = SignInActivity.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(signInActivity, "this$0");
        Intrinsics.checkNotNullParameter(taskResult, "it");
        // Runs on success and failure alike; the task's result is never inspected.
        signInActivity.dismissLoading();
    }

    @Override
    public void onChanged(Object obj) {
        switch (this.kind) {
            default:
                TemplateGalleryFragment templateGalleryFragment = (TemplateGalleryFragment) this.target;
                TemplateResult templateResult = (TemplateResult) obj;
                int noPosition = TemplateGalleryFragment.NO_POSITION;
                Intrinsics.checkNotNullParameter(templateGalleryFragment, "this$0");
                // The null check and the load both sit inside the try, so a null result or any
                // error from onItemsLoaded is dropped silently and later values still arrive.
                try {
                    Intrinsics.checkNotNullExpressionValue(templateResult, "it");
                    templateGalleryFragment.onItemsLoaded(templateResult);
                    return;
                } catch (Throwable ignored) {
                    return;
                }
        }
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        MainFragment mainFragment = (MainFragment) this.target;
        Intrinsics.checkNotNullParameter(mainFragment, "this$0");
        TagTextView tagTextView = new TagTextView(mainFragment.requireContext());
        // Needs the fragment attached (requireContext) and tabItems holding a list with an entry
        // at position; otherwise this throws while tabs are built.
        tagTextView.setItem((TabItem) ((List) mainFragment.tabItems.getValue()).get(position));
        tab.setCustomView(tagTextView);
    }

}
