/*
 * Routes clicks from many screens through one View.OnClickListener: the constructor stores an
 * owner object and a kind number, and onClick switches on kind, casts owner to the matching screen
 * type and runs that screen's action. Kinds 0 to 12 each expect one specific owner type, and any
 * other kind treats owner as a WorkViewHolder. A mismatched pair is not caught when the listener
 * is built; it fails with a ClassCastException on the first click. The actions include closing
 * screens, navigating, checking dialog input, requesting storage permission, showing confirmation
 * dialogs and toggling selection state.
 */
package app.action;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import androidx.core.content.ContextCompat;
import app.dialog.BottomInputDialog;
import app.dialog.BottomPromptDialog;
import app.dialog.PhotoDialog;
import app.jalrarix.FaceMakingCancelAction;
import app.jalrarix.HomeFragment;
import app.jalrarix.MyWorksDeleteAction;
import app.jalrarix.PersonalContentAction;
import app.jalrarix.PersonalContentPermissionAction;
import app.jalrarix.PlayerFragment;
import app.jalrarix.RecyclerListFragment;
import app.jalrarix.SingleFaceFragment;
import app.holder.WorkViewHolder;
import app.model.WorkResponse;
import app.helper.PermissionHelper;
import app.util.Accounts;

import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.activity.BrowserActivity;
import com.lorlabex.yingpai.ui.activity.SignInActivity;
import com.lorlabex.yingpai.ui.fragment.FaceCompleteFragment;
import com.lorlabex.yingpai.ui.fragment.FaceMakingFragment;
import com.lorlabex.yingpai.ui.fragment.FacesFragment;
import com.lorlabex.yingpai.ui.fragment.GuideFragment;
import com.lorlabex.yingpai.ui.fragment.MyWorksFragment;
import com.lorlabex.yingpai.ui.fragment.PersonalFragment;
import com.lorlabex.yingpai.ui.fragment.TemplateGalleryFragment;
import com.umeng.analytics.MobclickAgent;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick and is fixed at construction.
     */
    public final int kind;
    /**
     * The screen, dialog or view holder the action runs against; its runtime type must match kind.
     */
    public final Object owner;

    public ButtonClickListener(Object owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int length;
        switch (this.kind) {
            case 0:
                SignInActivity signInActivity = (SignInActivity) this.owner;
                int defaultMode = SignInActivity.DEFAULT_MODE;
                // Throws at once if owner is null; every branch makes the same check before
                // touching owner.
                Intrinsics.checkNotNullParameter(signInActivity, "this$0");
                Accounts accounts = Accounts.INSTANCE;
                // Finishes the sign-in activity and does nothing else.
                signInActivity.finish();
                return;
            case 1:
                BottomInputDialog bottomInputDialog = (BottomInputDialog) this.owner;
                String str = BottomInputDialog.title;
                Intrinsics.checkNotNullParameter(bottomInputDialog, "this$0");
                Editable text = bottomInputDialog.getBinding().dialogInput.getText();
                CharSequence charSequenceTrim;
                // Length is measured on the trimmed text, so surrounding spaces do not count: "
                // ab  " trims to 2 characters and passes, while null text gives 0 and falls
                // through to the rule toast.
                if (text != null && (charSequenceTrim = StringsKt.trim(text)) != null) {
                    length = charSequenceTrim.length();
                } else {
                    length = 0;
                }
                // a nickname must be 2 to 20 characters long
                if (2 <= length) {
                    // The upper bound is checked on its own; a 21-character name skips the
                    // callback and reaches the toast below.
                    if (length < 21) {
                        // The callback is a static field shared by every BottomInputDialog; when
                        // it is null the dialog still closes without reporting the text.
                        Function1<String, Unit> function1 = BottomInputDialog.callback;
                        if (function1 != null) {
                            Editable text2 = bottomInputDialog.getBinding().dialogInput.getText();
                            CharSequence charSequenceTrim2;
                            String string = "";
                            // Reads and trims the field again instead of reusing the earlier
                            // value, and falls back to an empty string if the text is null.
                            if (text2 != null && (charSequenceTrim2 = StringsKt.trim(text2)) != null && (string = charSequenceTrim2.toString()) == null) {
                                string = "";
                            }
                            function1.invoke(string);
                        }
                        bottomInputDialog.dismiss();
                        return;
                    }
                }
                // Reached for any length outside 2 to 20; the dialog stays open so the user can
                // correct the name.
                Context context = bottomInputDialog.requireContext();
                String string2 = context.getString(R.string.nickname_rule_tip);
                Intrinsics.checkNotNullExpressionValue(string2, "context.getString(msgId)");
                // Duration 0 is Toast.LENGTH_SHORT, and gravity 17 is Gravity.CENTER, which
                // centres the message on screen.
                Toast toastMakeText = Toast.makeText(context, string2, 0);
                toastMakeText.setGravity(17, 0, 0);
                toastMakeText.show();
                return;
            case 2:
                RecyclerListFragment recyclerListFragment = (RecyclerListFragment) this.owner;
                int defaultNone = RecyclerListFragment.DEFAULT_NONE;
                Intrinsics.checkNotNullParameter(recyclerListFragment, "this$0");
                // Asks the list's loading controller to start a refresh.
                recyclerListFragment.getLoadingController().autoRefresh();
                return;
            case 3:
                HomeFragment homeFragment = (HomeFragment) this.owner;
                int homeIndex = HomeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // Opens search through the fragment's navigation helper, then records the
                // analytics event.
                homeFragment.navigate(R.id.searchActivity, null);
                MobclickAgent.onEvent(homeFragment.getContext(), "homeToSearch");
                return;
            case 4:
                FaceCompleteFragment faceCompleteFragment = (FaceCompleteFragment) this.owner;
                int indexZero = FaceCompleteFragment.INDEX_ZERO;
                Intrinsics.checkNotNullParameter(faceCompleteFragment, "this$0");
                MobclickAgent.onEvent(faceCompleteFragment.getContext(), "workDetailSave");
                // Saves only when write-storage permission is already held; otherwise the
                // fragment's launcher asks for it, and this click does not start a download.
                if (PermissionHelper.hasPermission(faceCompleteFragment.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    faceCompleteFragment.startDownload();
                    return;
                } else {
                    faceCompleteFragment.storagePermissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE", null);
                    return;
                }
            case 5:
                FaceMakingFragment faceMakingFragment = (FaceMakingFragment) this.owner;
                int defaultId = FaceMakingFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(faceMakingFragment, "this$0");
                MobclickAgent.onEvent(faceMakingFragment.getContext(), "makingCancel");
                BottomPromptDialog.Companion companion6 = BottomPromptDialog.Companion;
                FragmentManager childFragmentManager = faceMakingFragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                String title = faceMakingFragment.getString(R.string.making_cancel_title);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.making_cancel_title)");
                String content = faceMakingFragment.getString(R.string.making_cancel_content);
                Intrinsics.checkNotNullExpressionValue(content, "getString(R.string.making_cancel_content)");
                // Shows a bottom prompt with the cancel-making title and text;
                // FaceMakingCancelAction holds the fragment so the confirm path can act on it, and
                // the other arguments go to the companion's show helper unchanged.
                BottomPromptDialog.Companion.show(companion6, childFragmentManager, title, content, null, new FaceMakingCancelAction(faceMakingFragment), null, null, 1, false, false, 872);
                return;
            case 6:
                FacesFragment facesFragment = (FacesFragment) this.owner;
                int facesCount = FacesFragment.INITIAL_COUNT;
                Intrinsics.checkNotNullParameter(facesFragment, "this$0");
                // Navigates to the back destination id.
                facesFragment.navigate(R.id.nav_back, null);
                return;
            case 7:
                GuideFragment guideFragment = (GuideFragment) this.owner;
                int guideCount = GuideFragment.INITIAL_COUNT;
                Intrinsics.checkNotNullParameter(guideFragment, "this$0");
                // Opens the privacy policy page in the in-app browser, with the privacy string as
                // its title.
                BrowserActivity.Launcher.start$default(BrowserActivity.LAUNCHER, guideFragment.requireContext(), guideFragment.getString(R.string.privacy), "https://policy.example/pri.html", false, 8);
                return;
            case 8:
                MyWorksFragment myWorksFragment = (MyWorksFragment) this.owner;
                int zeroValue = MyWorksFragment.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(myWorksFragment, "this$0");
                // A three-state toggle on the menu button: outside selection mode it enters that
                // mode; inside it with tracked items it asks to confirm deletion; inside it with
                // none it leaves the mode.
                if (!myWorksFragment.inSelectionMode) {
                    // The button now reads cancel, and notifyDataSetChanged redraws every row so
                    // each one can show its selection control.
                    myWorksFragment.getBinding().menuBtn.setText(R.string.cancel);
                    myWorksFragment.inSelectionMode = true;
                    myWorksFragment.getAdapter().notifyDataSetChanged();
                    return;
                } else if (!myWorksFragment.getViewModel().getTrackedTasks().isEmpty()) {
                    BottomPromptDialog.Companion companion11 = BottomPromptDialog.Companion;
                    FragmentManager childFragmentManager2 = myWorksFragment.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager2, "childFragmentManager");
                    String title2 = myWorksFragment.getString(R.string.delete_works_confirm);
                    Intrinsics.checkNotNullExpressionValue(title2, "getString(R.string.delete_works_confirm)");
                    String content2 = myWorksFragment.getString(R.string.my_works_delete_prompt);
                    Intrinsics.checkNotNullExpressionValue(content2, "getString(R.string.my_works_delete_prompt)");
                    BottomPromptDialog.Companion.show(companion11, childFragmentManager2, title2, content2, null, new MyWorksDeleteAction(myWorksFragment), null, null, 0, false, false, 1000);
                    return;
                } else {
                    // Restores the management label and colour, clears the tracked tasks and
                    // redraws the rows so they leave selection mode.
                    myWorksFragment.getBinding().menuBtn.setText(R.string.management);
                    TextView textView = myWorksFragment.getBinding().menuBtn;
                    Context context3 = myWorksFragment.requireContext();
                    textView.setTextColor(ContextCompat.getColor(context3, R.color.player_indicator));
                    myWorksFragment.inSelectionMode = false;
                    myWorksFragment.getViewModel().getTrackedTasks().clear();
                    myWorksFragment.getAdapter().notifyDataSetChanged();
                    return;
                }
            case 9:
                PersonalFragment personalFragment = (PersonalFragment) this.owner;
                int defaultInt = PersonalFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(personalFragment, "this$0");
                // Shows the photo dialog with two actions, both built around this fragment.
                PhotoDialog.showPhotoDialog(personalFragment.getContext(), new PersonalContentPermissionAction(personalFragment), new PersonalContentAction(personalFragment));
                return;
            case 10:
                PlayerFragment playerFragment = (PlayerFragment) this.owner;
                int playerIndex = PlayerFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(playerFragment, "this$0");
                PlayerFragment playerFragment2 = (PlayerFragment) playerFragment;
                // Toggles playback for any player fragment except a GuideFragment, which ignores
                // the click.
                if (!(playerFragment2 instanceof GuideFragment)) {
                    playerFragment2.togglePlayback();
                    return;
                }
                return;
            case 11:
                SingleFaceFragment singleFaceFragment = (SingleFaceFragment) this.owner;
                int singleFaceIndex = SingleFaceFragment.DEFAULT_INDEX2;
                Intrinsics.checkNotNullParameter(singleFaceFragment, "this$0");
                MobclickAgent.onEvent(singleFaceFragment.getContext(), "faceDialogAlbum");
                // Logs the album event, then opens the picker in face mode behind the storage
                // permission check.
                singleFaceFragment.launchWithStoragePermission(PickerMode.FACE);
                return;
            case 12:
                TemplateGalleryFragment templateGalleryFragment = (TemplateGalleryFragment) this.owner;
                int noPosition = TemplateGalleryFragment.NO_POSITION;
                Intrinsics.checkNotNullParameter(templateGalleryFragment, "this$0");
                MobclickAgent.onEvent(templateGalleryFragment.getContext(), "galleryBack");
                // Logs the back event and finishes the whole hosting activity, not just the
                // fragment.
                templateGalleryFragment.requireActivity().finish();
                return;
            default:
                // Any kind other than 0 to 12 ends up here with a WorkViewHolder owner.
                WorkViewHolder workViewHolder = (WorkViewHolder) this.owner;
                Lazy lazy = WorkViewHolder.sharedLazy;
                Intrinsics.checkNotNullParameter(workViewHolder, "this$0");
                WorkResponse work = workViewHolder.work;
                boolean z = false;
                // z is true only when a work is bound and that work is in selection mode; with no
                // bound work, the click goes to clickAction.
                if (work != null && work.inSelectionMode) {
                    z = true;
                }
                // Outside selection mode the click is passed to clickAction, if one was set.
                if (!z) {
                    Function0<Unit> function0 = workViewHolder.clickAction;
                    if (function0 != null) {
                        function0.invoke();
                        return;
                    }
                    return;
                }
                Intrinsics.checkNotNull(work);
                // Flips checked on the bound work and shows the same state on the radio button;
                // for example, an unchecked work becomes checked and the button appears selected.
                boolean z2 = !work.checked;
                WorkResponse work2 = workViewHolder.work;
                Intrinsics.checkNotNull(work2);
                work2.checked = z2;
                ((RadioButton) workViewHolder.binding.selectButton).setChecked(z2);
                // checkAction receives the work and its new state so a listener can keep track of
                // the selected items; if it is unset, only the row changes.
                Function2<WorkResponse, Boolean, Unit> function2 = workViewHolder.checkAction;
                if (function2 != null) {
                    WorkResponse work3 = workViewHolder.work;
                    Intrinsics.checkNotNull(work3);
                    function2.invoke(work3, Boolean.valueOf(z2));
                    return;
                }
                return;
        }
    }
}
