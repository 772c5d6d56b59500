/*
 * Dispatches a view click to one of eighteen actions selected by the integer type given at
 * construction. Each action casts the stored target to the screen or dialog it belongs to. Types 0
 * to 16 each expect one specific activity, dialog or fragment, and any other value falls to the
 * default branch for the single-face screen. Several branches log an analytics event before
 * acting. The involved flows are the report request in type 3, the capture prompt gated by a saved
 * preference in type 2, the guide skip counter in type 11 and the face-selection check in type 13.
 */
package app.action;

import android.content.Context;
import android.fast.http.api.Data;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import app.dialog.BottomPromptDialog;
import app.dialog.ShareDialog;
import app.jalrarix.AuthorResultHandler;
import app.jalrarix.BaseFragment;
import app.jalrarix.HomeCallback;
import app.jalrarix.HomeFragment;
import app.jalrarix.MultipleFaceFragment;
import app.jalrarix.SingleFaceFragment;
import app.galberio.ListStore;
import app.model.Author;
import app.model.FaceInfo;
import app.model.Template;
import app.model.VideoTask;
import app.net.ApiFactory;
import service.RequestBuilder;
import service.ServiceCall;
import app.util.AccountHolder;
import app.util.Prefs;
import app.vip.VipNavigator;

import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.activity.AlbumActivity;
import com.lorlabex.yingpai.ui.activity.BrowserActivity;
import com.lorlabex.yingpai.ui.activity.CameraActivity;
import com.lorlabex.yingpai.ui.activity.FacePreviewActivity;
import com.lorlabex.yingpai.ui.activity.ReportActivity;
import com.lorlabex.yingpai.ui.activity.VipActivity;
import com.lorlabex.yingpai.ui.fragment.AuthorFragment;
import com.lorlabex.yingpai.ui.fragment.FaceCompleteFragment;
import com.lorlabex.yingpai.ui.fragment.FaceMakingFragment;
import com.lorlabex.yingpai.ui.fragment.GuideFragment;
import com.lorlabex.yingpai.ui.fragment.MineFragment;
import com.lorlabex.yingpai.ui.fragment.MyWorksFragment;
import com.lorlabex.yingpai.ui.fragment.PersonalFragment;
import com.lorlabex.yingpai.ui.fragment.SearchFragment;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.share.ActivityResultRouter;
import app.share.ShareContentType;
import app.share.ShareRequest;
import kotlin.text.StringsKt;

public final class ViewClickListener implements View.OnClickListener {

  /**
   * Selects the switch branch in onClick and is fixed for the listener's lifetime.
   */
  private final int clickType;
  /**
   * The object that the chosen branch casts, so its runtime class must match clickType or the
   * click throws ClassCastException.
   */
  private final Object target;

  public ViewClickListener(Object target, int clickType) {
    this.clickType = clickType;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (this.clickType) {
      case 0: {
        AlbumActivity activity = (AlbumActivity) this.target;
        int unused = AlbumActivity.DEFAULT_INT;
        // The grid fades out while the album list is open. Only an alpha of exactly 0 counts as
        // open, so a click mid-fade takes the second branch.
        boolean albumListOpen = activity.getBinding().recyclerView.getAlpha() == 0.0f;
        if (albumListOpen) {
          // A second click while the list is open collapses it instead of reopening it.
          activity.collapseAlbumList();
          return;
        }
        // Opens the list by rotating the arrow, sliding the album view to offset zero and fading
        // the grid out. That zero alpha is what the check above reads on the next click.
        activity.getBinding().arrow.animate().rotation(180.0f).start();
        activity.getBinding().albumView.animate().translationY(0.0f).start();
        activity.getBinding().recyclerView.animate().alpha(0.0f).start();
        return;
      }
      case 1: {
        CameraActivity activity = (CameraActivity) this.target;
        int unused = CameraActivity.defaultCameraIndex;
        activity.bindCameraUseCases();
        return;
      }
      case 2: {
        FacePreviewActivity activity = (FacePreviewActivity) this.target;
        int unused = FacePreviewActivity.DEFAULT_INT;
        MobclickAgent.onEvent(activity, "facePreviewContinue");
        // Users who stored the never-prompt choice skip the instructions dialog and add the face
        // at once. With the stored default of false, the dialog is shown.
        if (Prefs.INSTANCE.getPrefs().getBoolean("key_never_prompt_capture", false)) {
          activity.dispatchAddFace();
          return;
        }
        // The got-it button runs FacePreviewReloadFunction and the never-prompt button runs
        // FacePreviewNeverPromptAction, each bound to this activity.
        BottomPromptDialog.Companion companion = BottomPromptDialog.Companion;
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        String title = activity.getString(R.string.instructions);
        String msg = activity.getString(R.string.photo_instructions);
        String positiveText = activity.getString(R.string.got_it);
        String neutralText = activity.getString(R.string.never_prompt);
        // 896: mask of the arguments left at their defaults
        BottomPromptDialog.Companion.show(companion,
            fragmentManager,
            title,
            msg,
            positiveText,
            new FacePreviewReloadFunction(activity),
            neutralText,
            new FacePreviewNeverPromptAction(activity),
            0,
            false,
            false,
            896);
        return;
      }
      case 3: {
        ReportActivity activity = (ReportActivity) this.target;
        int unused = ReportActivity.DEFAULT_VALUE;
        ApiFactory apiFactory = ApiFactory.INSTANCE;
        // The response type comes from DataTypeToken2, and if it is null the click throws
        // IllegalArgumentException before any request is built.
        Type returnType = new DataTypeToken2().type;
        if (returnType == null) {
          String message = "Can't get return type of " + Data.class;
          throw new IllegalArgumentException(message.toString());
        }
        // Builds a call named api on ApiFactory, sent to the relative path /s/api, with its
        // parameters supplied by ReportParamsBuilder.
        ServiceCall serviceCall = new ServiceCall<>(apiFactory);
        serviceCall.setMethodName("api");
        serviceCall.setHttpMethod(2);
        RequestBuilder requestBuilder = serviceCall.builder;
        requestBuilder.relativeUrl = "/s/api";
        serviceCall.setParams(new ReportParamsBuilder(activity));
        // Start, complete, success and error each get their own dispatcher bound to the activity.
        // Only after all of them are set does execute send the call with the resolved return type.
        serviceCall.setOnStart(new ResultDispatcher(activity, 1));
        serviceCall.setOnComplete(new CompletionDispatcher(activity, 1));
        serviceCall.setOnSuccess(new ResultCallbackAdapter(activity, 0));
        serviceCall.setOnError(new ErrorDispatcher(activity, 1));
        serviceCall.execute(returnType);
        return;
      }
      case 4: {
        VipActivity activity = (VipActivity) this.target;
        int unused = VipActivity.NO_FLAG;
        // Opens the purchase flow with VipPurchaseAction as its callback.
        VipNavigator.openVipPurchase(activity, new VipPurchaseAction(activity));
        return;
      }
      case 5: {
        BottomPromptDialog dialog = (BottomPromptDialog) this.target;
        BottomPromptDialog.Companion companion = BottomPromptDialog.Companion;
        // negativeListener is a static field shared by all BottomPromptDialog instances. It runs
        // before dismissal and is skipped when null.
        Function0<Unit> negativeListener = BottomPromptDialog.negativeListener;
        if (negativeListener != null) {
          negativeListener.invoke();
        }
        dialog.dismiss();
        return;
      }
      case 6: {
        ShareDialog dialog = (ShareDialog) this.target;
        int unused = ShareDialog.ZERO;
        MobclickAgent.onEvent(dialog.getContext(), "shareCancel");
        // The dialog's cancel action, if one is set, runs after the analytics event and before
        // dismissal.
        Function0<Unit> function0 = dialog.onCancelAction;
        if (function0 != null) {
          function0.invoke();
        }
        dialog.dismiss();
        return;
      }
      case 7: {
        AuthorFragment fragment = (AuthorFragment) this.target;
        int unused = AuthorFragment.DEFAULT_INDEX;
        MobclickAgent.onEvent(fragment.getContext(), "authorMoreClick");
        fragment.showLoading("");
        // Shares the author's id through ActivityResultRouter, and AuthorResultHandler receives
        // the outcome. With no author data loaded, the id passed is null.
        ActivityResultRouter activityResultRouter = ActivityResultRouter.INSTANCE;
        Author author = fragment.authorData;
        String authorId = author == null ? null : author.getUserId();
        ShareRequest shareRequest = new ShareRequest(ShareContentType.AUTHOR, authorId);
        activityResultRouter.share(fragment, shareRequest, new AuthorResultHandler(fragment));
        return;
      }
      case 8: {
        HomeFragment fragment = (HomeFragment) this.target;
        int unused = HomeFragment.DEFAULT_INDEX;
        MobclickAgent.onEvent(fragment.getContext(), "homeToVip");
        // Opens the VIP screen from home with HomeCallback bound to this fragment.
        VipNavigator.openVip(fragment, new HomeCallback(fragment));
        return;
      }
      case 9: {
        FaceCompleteFragment fragment = (FaceCompleteFragment) this.target;
        int unused = FaceCompleteFragment.INDEX_ZERO;
        fragment.handleBackPressed();
        return;
      }
      case 10: {
        FaceMakingFragment fragment = (FaceMakingFragment) this.target;
        int unused = FaceMakingFragment.DEFAULT_ID;
        MobclickAgent.onEvent(fragment.getContext(), "makingToHome");
        VideoTask videoTask = fragment.reportRecord;
        // The in-progress task is saved to ListStore only when one exists, and in either case the
        // hosting activity finishes.
        if (videoTask != null) {
          Template template = fragment.makingParams;
          String squareSign;
          // Stores the template's square image sign when present, otherwise its frame sign, and an
          // empty string when the fragment has no making params. For example, a template with a
          // null square sign and frame sign F stores F.
          videoTask.setImageSign(template == null || (squareSign = template.getSquareImageSign()) == null ?
              (fragment.makingParams != null ? fragment.makingParams.getFrameSign() :
                  (fragment.makingParams == null ? "" : fragment.makingParams.getImageSign())) : squareSign);
          ListStore.INSTANCE.addMaking(videoTask);
        }
        fragment.requireActivity().finish();
        return;
      }
      case 11: {
        GuideFragment fragment = (GuideFragment) this.target;
        int unused = GuideFragment.INITIAL_COUNT;
        MobclickAgent.onEvent(fragment.getContext(), "guideSkip");
        Prefs prefs = Prefs.INSTANCE;
        // Counts guide skips across launches, because the stored count is incremented and written
        // back before the limit check.
        int showVip = prefs.getPrefs().getInt("counts.showVip", 0) + 1;
        prefs.getPrefs().putInt("counts.showVip", showVip);
        int showLimit = AccountHolder.INSTANCE.getConfig().getShowLimit();
        boolean vip = false;
        // Skips up to showLimit launch the photo picker, and later skips leave the guide. With a
        // limit of 2, the first and second skips launch it and the third exits. A limit of 0 or
        // less always exits.
        if (showVip <= showLimit) {
          vip = true;
        }
        if (vip) {
          fragment.takePhotoLauncher.launch(Boolean.TRUE, null);
          return;
        } else {
          fragment.exitGuide();
          return;
        }
      }
      case 12: {
        MineFragment fragment = (MineFragment) this.target;
        int unused = MineFragment.START_PAGE;
        // Opens the in-app browser on the support page, titled with the feedback string.
        BrowserActivity.Launcher.start$default(BrowserActivity.LAUNCHER, fragment.requireContext(), fragment.getString(R.string.feedback), "https://app.example/support.html", false, 8);
        return;
      }
      case 13: {
        MultipleFaceFragment fragment = (MultipleFaceFragment) this.target;
        int unused = MultipleFaceFragment.FIRST_ITEM_INDEX;
        // Every pair needs a non-empty face sign. The loop keeps scanning after a miss, and an
        // empty pairs list counts as all chosen.
        boolean allChosen = true;
        Iterable<FaceInfo> iterable = fragment.pairs;
        for (FaceInfo pair : iterable) {
          if (TextUtils.isEmpty(pair.getFaceSign())) {
            allChosen = false;
          }
        }
        if (allChosen) {
          Function1 function1 = fragment.onPairsChanged;
          // With no callback set, a complete selection is silently dropped.
          if (function1 == null) return;
          ArrayList<FaceInfo> arrayList = fragment.pairs;
          function1.invoke(arrayList);
          return;
        } else {
          Context context = fragment.requireContext();
          String msg = context.getString(R.string.choose_face_first);
          // Length 0 is Toast.LENGTH_SHORT and gravity 17 is Gravity.CENTER, so the hint shows
          // briefly in the middle of the screen.
          Toast toast = Toast.makeText(context, msg, 0);
          toast.setGravity(17, 0, 0);
          toast.show();
          return;
        }
      }
      case 14: {
        MyWorksFragment fragment = (MyWorksFragment) this.target;
        int unused = MyWorksFragment.ZERO_VALUE;
        fragment.navigateBack();
        return;
      }
      case 15: {
        PersonalFragment fragment = (PersonalFragment) this.target;
        int unused = PersonalFragment.DEFAULT_INT;
        fragment.navigate(R.id.nav_back, null);
        return;
      }
      case 16: {
        SearchFragment fragment = (SearchFragment) this.target;
        int unused = SearchFragment.DEFAULT_STATE;
        Editable text = fragment.getBinding().searchInput.getText();
        String query = null;
        if (text != null) {
          // Trims surrounding whitespace, so input of only spaces becomes empty.
          CharSequence trimmed = StringsKt.trim(text);
          if (trimmed != null) {
            query = trimmed.toString();
          }
        }
        // An empty or null query closes the host activity instead of searching, and otherwise the
        // trimmed text is searched.
        if (TextUtils.isEmpty(query)) {
          fragment.requireActivity().finish();
          return;
        } else {
          fragment.search(query);
          return;
        }
      }
      default: {
        // Any type outside 0 to 16 treats the target as SingleFaceFragment and asks for camera
        // permission in face mode.
        SingleFaceFragment fragment = (SingleFaceFragment) this.target;
        int unused = SingleFaceFragment.DEFAULT_INDEX2;
        MobclickAgent.onEvent(fragment.getContext(), "faceDialogCapture");
        fragment.launchWithCameraPermission(PickerMode.FACE);
        return;
      }
    }
  }
}
