/*
 * Routes a view click to one of thirteen actions chosen by the integer type fixed at construction.
 * Each action casts the stored target to the class it needs. Types 0 to 11 each expect one
 * specific activity, dialog or fragment. Any other value, including a negative one, falls to the
 * default branch, which treats the target as the personal screen. A target that does not match its
 * type fails with a ClassCastException only when the click arrives, not when the listener is
 * built. Most branches close, navigate back or dismiss, while type 3 starts Google sign-in and
 * type 5 opens the in-app browser.
 */
package app.action;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.dialog.BottomPromptDialog;
import app.dialog.PhotoDialog;
import app.dialog.PromotionDialog;
import app.dispatch.CallbackAdapter;
import app.jalrarix.MultipleFaceFragment;
import app.jalrarix.PersonalClearCacheAction;
import app.raldera.FacesViewModel;
import app.util.AccountHolder;

import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.activity.AlbumActivity;
import com.lorlabex.yingpai.ui.activity.BrowserActivity;
import com.lorlabex.yingpai.ui.activity.FacePreviewActivity;
import com.lorlabex.yingpai.ui.activity.ReportActivity;
import com.lorlabex.yingpai.ui.activity.SignInActivity;
import com.lorlabex.yingpai.ui.activity.TemplateListActivity;
import com.lorlabex.yingpai.ui.activity.VipActivity;
import com.lorlabex.yingpai.ui.fragment.AuthorFragment;
import com.lorlabex.yingpai.ui.fragment.FaceMakingFragment;
import com.lorlabex.yingpai.ui.fragment.PersonalFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.Objects;
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest;
import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.auth.api.identity.SignInClient;
import com.google.android.gms.tasks.Task;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import android.app.PendingIntent;

public final class ActionClickListener implements View.OnClickListener {

  /**
   * Selects the switch branch in onClick and stays the same for the listener's lifetime.
   */
  private final int clickType;
  /**
   * The object that the chosen branch casts and acts on, so its runtime class must match
   * clickType.
   */
  private final Object target;

  public ActionClickListener(Object target, int clickType) {
    this.clickType = clickType;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (this.clickType) {
      case 0: {
        AlbumActivity activity = (AlbumActivity) this.target;
        int unused = AlbumActivity.DEFAULT_INT;
        activity.onBackPressed();
        return;
      }
      case 1: {
        FacePreviewActivity activity = (FacePreviewActivity) this.target;
        int unused = FacePreviewActivity.DEFAULT_INT;
        MobclickAgent.onEvent(activity, "facePreviewChange");
        // Empties the view model's photo collection before cancelAndFinish, so a change of photo
        // starts with nothing held.
        activity.getViewModel().getPhoto().clear();
        activity.cancelAndFinish();
        return;
      }
      case 2: {
        ReportActivity activity = (ReportActivity) this.target;
        int unused = ReportActivity.DEFAULT_VALUE;
        activity.finish();
        return;
      }
      case 3: {
        SignInActivity activity = (SignInActivity) this.target;
        int unused = SignInActivity.DEFAULT_MODE;
        // Shows a loading state with an empty message, and the rest of the flow finishes
        // asynchronously through the task listeners below.
        activity.showLoading("");
        String configuredId = AccountHolder.INSTANCE.getConfig().getClientId();
        // fall back to the built-in client id when none is configured
        String clientId = (configuredId != null && configuredId.length() > 0)
            ? configuredId : "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com";
        // Both arms of the ternary above yield a non-null string, so this check cannot throw here.
        Objects.requireNonNull(clientId, "null reference");
        GetSignInIntentRequest options = GetSignInIntentRequest.builder().setServerClientId(clientId).build();
        SignInClient client = Identity.getSignInClient(activity);
        // getSignInIntent returns a Task that later yields a PendingIntent for the sign-in UI, and
        // its result is handled only through the listeners attached below.
        Task<PendingIntent> task = client.getSignInIntent(options);
        CallbackAdapter adapter = new CallbackAdapter(activity, 5);
        // The adapter (hides the loading) is added first, then the success and failure listeners.
        task.addOnCompleteListener(adapter);
        task.addOnSuccessListener(new SignInIntentListener(activity));
        task.addOnFailureListener(new SignInFailureListener(activity));
        return;
      }
      case 4: {
        TemplateListActivity activity = (TemplateListActivity) this.target;
        int unused = TemplateListActivity.DEFAULT_INT;
        activity.finish();
        return;
      }
      case 5: {
        VipActivity activity = (VipActivity) this.target;
        int unused = VipActivity.NO_FLAG;
        String title = activity.getString(R.string.privacy);
        String url = "https://app.example/pri.html";
        // Opens BrowserActivity on the privacy page, passing the title, the URL and a false flag
        // under the extra.* keys.
        Intent intent = new Intent(activity, BrowserActivity.class);
        intent.putExtra("extra.title", title);
        intent.putExtra("extra.url", url);
        intent.putExtra("extra.boolean", false);
        activity.startActivity(intent);
        return;
      }
      case 6: {
        BottomPromptDialog dialog = (BottomPromptDialog) this.target;
        BottomPromptDialog.Companion companion = BottomPromptDialog.Companion;
        // The listener is read from a static field on BottomPromptDialog, so every instance shares
        // it. A null listener just skips to dismissing.
        Function0<Unit> function0 = BottomPromptDialog.positiveListener;
        if (function0 != null) {
          function0.invoke();
        }
        // Dismissal happens after the listener has run, and it also happens when no listener is
        // set.
        dialog.dismiss();
        return;
      }
      case 7: {
        PromotionDialog dialog = (PromotionDialog) this.target;
        int unused = PromotionDialog.ZERO;
        dialog.dismiss();
        return;
      }
      case 8: {
        PhotoDialog dialog = (PhotoDialog) this.target;
        int unused = PhotoDialog.ZERO;
        dialog.dismiss();
        return;
      }
      case 9: {
        AuthorFragment fragment = (AuthorFragment) this.target;
        int unused = AuthorFragment.DEFAULT_INDEX;
        fragment.navigate(R.id.nav_back, null);
        return;
      }
      case 10: {
        FaceMakingFragment fragment = (FaceMakingFragment) this.target;
        int unused = FaceMakingFragment.DEFAULT_ID;
        fragment.handleBackPressed();
        return;
      }
      case 11: {
        MultipleFaceFragment fragment = (MultipleFaceFragment) this.target;
        int unused = MultipleFaceFragment.FIRST_ITEM_INDEX;
        // Invokes the pairs callback with null instead of a list, and when no callback is set the
        // click does nothing.
        Function1 function1 = fragment.onPairsChanged;
        if (function1 != null) {
          function1.invoke(null);
        }
        return;
      }
      default: {
        PersonalFragment fragment = (PersonalFragment) this.target;
        int unused = PersonalFragment.DEFAULT_INT;
        BottomPromptDialog.Companion companion = BottomPromptDialog.Companion;
        // Shows a sign-out confirmation with no title and a confirm button that runs
        // PersonalClearCacheAction. It is attached to the fragment's child FragmentManager, so it
        // is tied to that fragment.
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        String msg = fragment.getString(R.string.sign_out_prompt);
        String positiveText = fragment.getString(R.string.confirm);
        // 994: mask of the arguments left at their defaults
        BottomPromptDialog.Companion.show(companion, childFragmentManager, null, msg, positiveText, new PersonalClearCacheAction(fragment), null, null, 0, false, false, 994);
        return;
      }
    }
  }
}
