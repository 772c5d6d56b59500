/*
 * Keeps the signed-in user's Account in one lazily created MutableLiveData and offers getters that
 * fall back to "", 0 or false when no account is set. login stores the account in the live data,
 * saves it in Prefs under "local_account_key" and launches a CookieSyncTask that copies the user
 * id and session id into WebView cookies. logout does the reverse: it sets Account.EMPTY, removes
 * the stored key and launches the task with a null account so both cookies get empty values.
 * launchSignIn keeps its callback in a static field before it opens SignInActivity.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import app.account.Account;
import app.selvadex.CoroutineScopeHolder;
import app.net.TimeStampHolder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.lorlabex.yingpai.ui.activity.SignInActivity;


public final class Accounts {
   /**
    * Static and single-valued: each launchSignIn call replaces any callback stored by an earlier
    * call.
    */
   public static LoginCallback callback;
   public static final Accounts INSTANCE = new Accounts();
   /**
    * Kotlin's default lazy is synchronized, so the factory runs once, on the first getUserLiveData
    * call; the live data holds null until something sets it.
    */
   public static final Lazy userLiveData = LazyKt.lazy(UserLiveDataFactory.INSTANCE);

   /**
    * Example: name "userId", value 42 gives "userId=42; path=/; ". A null value gives "userId=;
    * path=/; ". The accounts argument is not read.
    */
   public static final String buildCookie(Accounts accounts, String name, Object value) {
      StringBuilder builder = new StringBuilder().append(name).append("=");
      Object cookieValue = value;
      if (value == null) {
         cookieValue = "";
      }

      builder.append(cookieValue).append("; ").append("path").append("=").append("/").append("; ");
      String cookie = builder.toString();
      return cookie;
   }

   /**
    * Returns the nickname when it is non-null and non-empty; otherwise it returns the username.
    */
   public final String getDisplayName() {
      Account current = (Account)this.getUserLiveData().getValue();
      Account account = current;
      if (current == null) {
         // A null live value is treated as Account.EMPTY, so the lookups below always have an
         // object to call.
         account = Account.EMPTY;
      }

      CharSequence nickname = account.getNickname();
      boolean hasNickname = true;
      if (nickname == null || nickname.length() <= 0) {
         hasNickname = false;
      }

      String name;
      if (hasNickname) {
         name = account.getNickname();
         Intrinsics.checkNotNull(name);
      } else {
         name = account.getUsername();
      }

      return name;
   }

   /**
    * Image sign of the current user's head image; "" with no account or no image.
    */
   public final String getAvatar() {
      Account account = (Account)getUserLiveData().getValue();
      String imageSign = account != null ? account.getImageSign() : null;
      return imageSign != null ? imageSign : "";
   }

   /**
    * Returns "" both when there is no account and when the account's token is null.
    */
   public final String getToken() {
      Account account = (Account)this.getUserLiveData().getValue();
      String result;
      if (account != null) {
         String token = account.getToken();
         if (token != null) {
            result = token;
            return result;
         }
      }

      result = "";
      return result;
   }

   public final int getUserId() {
      Account account = (Account)this.getUserLiveData().getValue();
      int userId;
      if (account != null) {
         userId = account.getUserId();
      } else {
         userId = 0;
      }

      return userId;
   }

   /**
    * Returns 0 with no account, so hasValidSession is false in that case.
    */
   public static long getExpireTime() {
      Account account = (Account)getUserLiveData().getValue();
      long expireTime;
      if (account != null) {
         expireTime = account.getExpireTime();
      } else {
         expireTime = 0L;
      }

      return expireTime;
   }

   public static MutableLiveData<Account> getUserLiveData() {
      return (MutableLiveData)userLiveData.getValue();
   }

   public static boolean hasValidSession() {
      boolean valid;
      // Needs both the logged-in flag and an expiry strictly greater than elapsedSeconds(). For
      // example, expiry 1000 against 999 is valid, but 1000 against 1000 is not. Both values must
      // use the same clock and unit.
      if (isLoggedIn() && getExpireTime() > TimeStampHolder.companion.elapsedSeconds()) {
         valid = true;
      } else {
         valid = false;
      }

      return valid;
   }

   public static boolean isLoggedIn() {
      Account account = (Account)getUserLiveData().getValue();
      boolean loggedIn;
      if (account != null) {
         loggedIn = account.isLoggedIn();
      } else {
         loggedIn = false;
      }

      return loggedIn;
   }

   public static void launchSignIn(Context context, LoginCallback loginCallback) {
      callback = loginCallback;
      Intent intent = new Intent(context, SignInActivity.class);
      // FLAG_ACTIVITY_NEW_TASK, needed when starting from a non-activity context
      if (!(context instanceof Activity)) {
         // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
         intent.addFlags(268435456);
      }

      context.startActivity(intent);
   }

   /**
    * MutableLiveData.setValue must run on the main thread, so callers must do the same. Observers
    * see the new account before it is saved and before the cookie sync runs.
    */
   public final void login(Account account) {
      this.getUserLiveData().setValue(account);
      Prefs.INSTANCE.put("local_account_key", account);
      // Runs in CoroutineScopeHolder's scope, so login returns before the cookies are written.
      BuildersKt.launch(CoroutineScopeHolder.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CookieSyncTask(account, null));
   }

   /**
    * Same main-thread rule as login. Observers get Account.EMPTY rather than null.
    */
   public static void logout() {
      getUserLiveData().setValue(Account.EMPTY);
      Prefs.INSTANCE.getStore().remove("local_account_key");
      BuildersKt.launch(CoroutineScopeHolder.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CookieSyncTask(null, null));
   }

   public abstract static class LoginCallback {
      public abstract void onComplete();
   }

   /**
    * The initializer passed to LazyKt.lazy. Each invoke returns a new empty MutableLiveData, but
    * the lazy keeps only the first one.
    */
   public static final class UserLiveDataFactory extends Lambda implements Function0 {
      public static final UserLiveDataFactory INSTANCE = new UserLiveDataFactory();

      public UserLiveDataFactory() {
         super(0);
      }

      @Override
      public Object invoke() {
         return new MutableLiveData<>();
      }
   }
}
