/*
 * One click listener reused across many screens, where kind picks both the branch and the type
 * that target is cast to. The branches handle browser back, the camera shutter, closing the
 * contribute screen, sending an email sign-in code, cancelling the bottom input dialog, sharing a
 * finished artwork, face-making back, opening the usage guide, refreshing the works list, editing
 * the nickname, clearing search history and clearing a single-face selection. Any other kind
 * passes a VipCheckAction to LoginChecker.checkLogin from the template gallery. A wrong target
 * type throws ClassCastException at the cast. Several branches start coroutines or dialogs and
 * return at once, and their outcomes arrive through the handler objects passed in.
 */
package app.action;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import app.login.LoginChecker;
import app.account.Account;
import app.dialog.BottomInputDialog;
import app.jalrarix.BaseFragment;
import app.jalrarix.FaceCompleteShareHandler;
import app.jalrarix.PersonalFetchHandler;
import app.jalrarix.SingleFaceFragment;
import app.jalrarix.VipCheckAction;
import app.selvadex.DeviceInfo;
import app.model.Template;
import app.raldera.EmailCodeCoroutine;
import app.raldera.PersonalViewModel;
import app.raldera.RemoveHistoryWordsContinuation;
import app.raldera.SearchTemplateViewModel;
import app.util.Accounts;
import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.activity.BrowserActivity;
import com.lorlabex.yingpai.ui.activity.CameraActivity;
import com.lorlabex.yingpai.ui.activity.ContributeActivity;
import com.lorlabex.yingpai.ui.activity.SignInActivity;
import com.lorlabex.yingpai.ui.fragment.FaceCompleteFragment;
import com.lorlabex.yingpai.ui.fragment.FaceMakingFragment;
import com.lorlabex.yingpai.ui.fragment.GuideFragment;
import com.lorlabex.yingpai.ui.fragment.MyWorksFragment;
import com.lorlabex.yingpai.ui.fragment.PersonalFragment;
import com.lorlabex.yingpai.ui.fragment.SearchFragment;
import com.lorlabex.yingpai.ui.fragment.TemplateGalleryFragment;
import com.umeng.analytics.MobclickAgent;
import app.share.ActivityResultRouter;
import app.share.ShareContentType;
import app.share.ShareRequest;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import androidx.camera.core.ImageCapture;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class MultiClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. Values 0 to 11 each have their own branch, and every other
     * value falls to the template gallery branch.
     */
    public final int kind;
    public final Object target;

    public MultiClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                BrowserActivity browserActivity = (BrowserActivity) obj;
                BrowserActivity.Launcher companion = BrowserActivity.LAUNCHER;
                Intrinsics.checkNotNullParameter(browserActivity, "this$0");
                // Web history is used first. Only when the page cannot go back does the tap act as
                // the activity's back press, which runs any registered back callbacks.
                if (browserActivity.getBinding().webView.canGoBack()) {
                    browserActivity.getBinding().webView.goBack();
                } else {
                    browserActivity.getOnBackPressedDispatcher().onBackPressed();
                }
                return;

            case 1:
                CameraActivity cameraActivity = (CameraActivity) obj;
                int defaultCameraIndex = CameraActivity.DEFAULT_CAMERA;
                Intrinsics.checkNotNullParameter(cameraActivity, "this$0");
                ImageCapture imageCapture = cameraActivity.imageCapture;
                // Taps made before imageCapture is set do nothing.
                if (imageCapture != null) {
                    File file = cameraActivity.newImageFile();
                    boolean z = true;
                    ImageCapture.Metadata options1 = new ImageCapture.Metadata();
                    // The horizontal flip is set only when lensFacing is 0; with any other
                    // lensFacing value the saved image is not mirrored.
                    if (cameraActivity.lensFacing != 0) {
                        z = false;
                    }
                    options1.setReversedHorizontal(z);
                    ImageCapture.OutputFileOptions outputFileOptions = new ImageCapture.OutputFileOptions.Builder(file).setMetadata(options1).build();

                    ExecutorService executor = cameraActivity.cameraExecutor;
                    // cameraExecutor is a late-initialized property. Reaching here before it is
                    // set throws the uninitialized-property exception rather than passing null to
                    // takePicture.
                    if (executor == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cameraExecutor");
                        throw null;
                    }
                    // The capture runs on cameraExecutor, and ImageSaveCallback receives the
                    // activity and the target file once saving ends.
                    imageCapture.takePicture(outputFileOptions, executor, new ImageSaveCallback(cameraActivity, file));
                    // On API 23 and above, a CameraSetupRunnable of kind 1 is posted 100 ms after
                    // the capture request.
                    if (Build.VERSION.SDK_INT >= 23) {
                        cameraActivity.getBinding().root.postDelayed(new CameraSetupRunnable(cameraActivity, 1), 100L);
                    }
                }
                return;

            case 2:
                ContributeActivity contributeActivity = (ContributeActivity) obj;
                int contributeInitMarker = ContributeActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(contributeActivity, "this$0");
                contributeActivity.finish();
                return;

            case 3:
                SignInActivity signInActivity = (SignInActivity) obj;
                int defaultMode = SignInActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(signInActivity, "this$0");
                // If any of these steps yields null, the tap ends with nothing changed. Otherwise
                // the trimmed address is used, so surrounding spaces never fail the pattern check.
                Editable text = signInActivity.getBinding().emailInput.getText();
                if (text != null) {
                    CharSequence trimmed = StringsKt.trim(text);
                    if (trimmed != null) {
                        String email = trimmed.toString();
                        if (email != null) {
                            // The button is disabled before validation, so further taps are
                            // ignored until something enables it again.
                            signInActivity.getBinding().sendCodeButton.setEnabled(false);
                            PersonalViewModel viewModel = signInActivity.getViewModel();
                            Objects.requireNonNull(viewModel);
                            // The format is checked against the view model's email pattern before
                            // any request is sent.
                            if (!viewModel.getEmailRegex().matches(email)) {
                                Context app = DeviceInfo.INSTANCE.getApp();
                                String string = app.getString(R.string.email_error_tip);
                                Intrinsics.checkNotNullExpressionValue(string, "context.getString(msgId)");
                                Toast makeText = Toast.makeText(app, string, 0);
                                makeText.setGravity(17, 0, 0);
                                makeText.show();
                                // -1 gives the send button back (SignInResultCallback), so a
                                // corrected address can be sent.
                                viewModel.getCountdown().setValue(-1);
                            } else {
                                // A valid address starts EmailCodeCoroutine on the IO dispatcher
                                // in the view model's scope. This branch does not enable the
                                // button again.
                                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new EmailCodeCoroutine(email, viewModel, null));
                            }
                        }
                    }
                }
                return;

            case 4:
                BottomInputDialog bottomInputDialog = (BottomInputDialog) obj;
                String str = BottomInputDialog.title;
                Intrinsics.checkNotNullParameter(bottomInputDialog, "this$0");
                // cancelListener is a static field on BottomInputDialog, so this calls whichever
                // listener was last assigned, possibly null as the nickname branch sets it; after
                // that the dialog closes.
                Function0<Unit> function0 = BottomInputDialog.cancelListener;
                if (function0 != null) {
                    function0.invoke();
                }
                bottomInputDialog.dismiss();
                return;

            case 5:
                FaceCompleteFragment faceCompleteFragment = (FaceCompleteFragment) obj;
                int indexZero = FaceCompleteFragment.INDEX_ZERO;
                Intrinsics.checkNotNullParameter(faceCompleteFragment, "this$0");
                // The share event is logged and a loading indicator shown before the share request
                // is made; FaceCompleteShareHandler receives the outcome.
                MobclickAgent.onEvent(faceCompleteFragment.getContext(), "workDetailShare");
                faceCompleteFragment.showLoading("");
                ShareContentType shareContentType = ShareContentType.ARTWORK;
                Template template = faceCompleteFragment.currentItem;
                // A missing currentItem sends the request with a null template id rather than
                // stopping the share.
                ActivityResultRouter.INSTANCE.share(faceCompleteFragment, new ShareRequest(shareContentType, template != null ? template.getTemplateId() : null), new FaceCompleteShareHandler(faceCompleteFragment));
                return;

            case 6:
                FaceMakingFragment faceMakingFragment = (FaceMakingFragment) obj;
                int defaultId = FaceMakingFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(faceMakingFragment, "this$0");
                // Delegates to the fragment's own back handling rather than the activity's back
                // dispatcher.
                faceMakingFragment.handleBackPressed();
                return;

            case 7:
                GuideFragment guideFragment = (GuideFragment) obj;
                int initialCount = GuideFragment.INITIAL_COUNT;
                Intrinsics.checkNotNullParameter(guideFragment, "this$0");
                // Opens the browser screen on the fixed guide page, titled with the usage string,
                // leaving the remaining start option at its default.
                BrowserActivity.Launcher.start$default(BrowserActivity.LAUNCHER, guideFragment.requireContext(), guideFragment.getString(R.string.usage), "https://guide.example/use.html", false, 8);
                return;

            case 8:
                MyWorksFragment myWorksFragment = (MyWorksFragment) obj;
                int worksInitMarker = MyWorksFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(myWorksFragment, "this$0");
                // Starts a refresh from code through the container's refresh layout, with no pull
                // gesture needed.
                myWorksFragment.getBinding().refreshContainerLayout.getRefreshLayout().autoRefresh();
                return;

            case 9:
                PersonalFragment personalFragment = (PersonalFragment) obj;
                int defaultInt = PersonalFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(personalFragment, "this$0");
                FragmentManager fragmentManager = personalFragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
                String title = personalFragment.getString(R.string.input_nickname);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.input_nickname)");
                // The current nickname is prefilled; with no signed-in account or no nickname, the
                // field starts empty.
                Account userInfo = (Account) Accounts.INSTANCE.getUserLiveData().getValue();
                String str2;
                if (userInfo == null || (str2 = userInfo.getNickname()) == null) {
                    str2 = "";
                }
                String ruleTip = personalFragment.getString(R.string.nickname_rule_tip);
                Intrinsics.checkNotNullExpressionValue(ruleTip, "getString(R.string.nickname_rule_tip)");
                PersonalFetchHandler personalFetchHandler = new PersonalFetchHandler(personalFragment);
                // The dialog is configured through static fields that are read after construction,
                // so every field is set before show(). The empty button texts and the null
                // cancelListener overwrite whatever an earlier dialog left behind, and
                // PersonalFetchHandler becomes the callback.
                BottomInputDialog.title = title;
                BottomInputDialog.inputText = str2;
                BottomInputDialog.hint = ruleTip;
                BottomInputDialog.positiveText = "";
                BottomInputDialog.negativeText = "";
                BottomInputDialog.callback = personalFetchHandler;
                BottomInputDialog.cancelListener = null;
                BottomInputDialog bottomInputDialog3 = new BottomInputDialog();
                bottomInputDialog3.show(fragmentManager, BottomInputDialog.class.getName());
                return;

            case 10:
                SearchFragment searchFragment = (SearchFragment) obj;
                int defaultState = SearchFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(searchFragment, "this$0");
                SearchTemplateViewModel viewModel2 = searchFragment.getViewModel();
                Objects.requireNonNull(viewModel2);
                // History removal runs on the IO dispatcher in the view model's scope, so the tap
                // returns before the words are deleted.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), Dispatchers.getIO(), CoroutineStart.DEFAULT, new RemoveHistoryWordsContinuation(viewModel2, null));
                return;

            case 11:
                SingleFaceFragment singleFaceFragment = (SingleFaceFragment) obj;
                int defaultIndex2 = SingleFaceFragment.DEFAULT_INDEX2;
                Intrinsics.checkNotNullParameter(singleFaceFragment, "this$0");
                // Passes null to the selection listener, if one is set; with no listener set, the
                // tap does nothing.
                Function1 function1 = singleFaceFragment.onSelectionChanged;
                if (function1 != null) {
                    function1.invoke(null);
                }
                return;

            default:
                TemplateGalleryFragment templateGalleryFragment = (TemplateGalleryFragment) obj;
                int noPosition = TemplateGalleryFragment.NO_POSITION;
                Intrinsics.checkNotNullParameter(templateGalleryFragment, "this$0");
                // The analytics event is logged before the login check, so it counts taps whether
                // or not VipCheckAction ends up running.
                MobclickAgent.onEvent(templateGalleryFragment.getContext(), "galleryMake");
                LoginChecker.checkLogin(templateGalleryFragment, new VipCheckAction(templateGalleryFragment));
        }
    }
}
