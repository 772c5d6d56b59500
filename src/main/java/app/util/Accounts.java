package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.w_2;

import app.account.Account;
import app.selvadex.CoroutineScopeHolder;
import app.net.TimeStampHolder;

import b9.u_2;

import com.lorlabex.yingpai.ui.activity.SignInActivity;

import w8.fb_2;

public final class Accounts {
   public static LoginCallback callback;
   public static final Accounts INSTANCE = new Accounts();
   public static final nc.c_2 userLiveData = fb_2.v(UserLiveDataFactory.INSTANCE);

   /**
    * Produces "name=value; path=/; ", with null written as an empty value. For example, ("userId",
    * 7) gives "userId=7; path=/; ".
    */
   public static final String buildCookie(Accounts accounts, String name, Object value) {
      StringBuilder builder = v0.g_2.a(name, "=");
      Object cookieValue = value;
      if (value == null) {
         cookieValue = "";
      }

      builder.append(cookieValue).append("; ").append("path").append("=").append("/").append("; ");
      String cookie = builder.toString();
      return cookie;
   }

   /**
    * With no account set, Account.EMPTY is used. The nickname wins unless it is null or empty, in
    * which case the username is returned.
    */
   public final String getDisplayName() {
      Account current = (Account)this.getUserLiveData().d();
      Account account = current;
      if (current == null) {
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
         c3.b_2.e(name);
      } else {
         name = account.getUsername();
      }

      return name;
   }

   /**
    * Never returns null: a missing account or a null token both give "".
    */
   public final String getToken() {
      Account account = (Account)this.getUserLiveData().d();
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

   /**
    * 0 means no account is set.
    */
   public final int getUserId() {
      Account account = (Account)this.getUserLiveData().d();
      int userId;
      if (account != null) {
         userId = account.getUserId();
      } else {
         userId = 0;
      }

      return userId;
   }

   public final long getExpireTime() {
      Account account = (Account)this.getUserLiveData().d();
      long expireTime;
      if (account != null) {
         expireTime = account.getExpireTime();
      } else {
         expireTime = 0L;
      }

      return expireTime;
   }

   /**
    * The live data object is created on first access through UserLiveDataFactory and shared after
    * that.
    */
   public final w_2<Account> getUserLiveData() {
      return (w_2)((nc.g_2)userLiveData).getValue();
   }

   /**
    * True only while logged in and the stored expiry is later than TimeStampHolder's current time.
    */
   public final boolean hasValidSession() {
      boolean valid;
      if (this.isLoggedIn() && this.getExpireTime() > TimeStampHolder.INSTANCE.currentTime()) {
         valid = true;
      } else {
         valid = false;
      }

      return valid;
   }

   public final boolean isLoggedIn() {
      Account account = (Account)this.getUserLiveData().d();
      boolean loggedIn;
      if (account != null) {
         loggedIn = account.isLoggedIn();
      } else {
         loggedIn = false;
      }

      return loggedIn;
   }

   public final void launchSignIn(Context context, LoginCallback loginCallback) {
      // A static slot, so a later call replaces any callback that is still pending.
      callback = loginCallback;
      Intent intent = new Intent(context, SignInActivity.class);
      // FLAG_ACTIVITY_NEW_TASK, needed when starting from a non-activity context
      if (!(context instanceof Activity)) {
         intent.addFlags(268435456);
      }

      context.startActivity(intent);
   }

   /**
    * Order: update the live value, persist under "local_account_key", then sync WebView cookies in
    * the background.
    */
   public final void login(Account account) {
      this.getUserLiveData().j(account);
      KeyValueStore.INSTANCE.put("local_account_key", account);
      u_2.u(CoroutineScopeHolder.INSTANCE, null, 0, new CookieSyncTask(account, null), 3, null);
   }

   public final void logout() {
      // Sets Account.EMPTY rather than null. The cookie sync with a null account writes both
      // cookies with empty values.
      this.getUserLiveData().j(Account.EMPTY);
      KeyValueStore.INSTANCE.getStore().remove("local_account_key");
      u_2.u(CoroutineScopeHolder.INSTANCE, null, 0, new CookieSyncTask(null, null), 3, null);
   }

   public abstract static class LoginCallback {
      public abstract void onComplete();
   }

   public static final class UserLiveDataFactory extends yc.i_2 implements xc.a_2 {
      public static final UserLiveDataFactory INSTANCE = new UserLiveDataFactory();

      public UserLiveDataFactory() {
         super(0);
      }

      @Override
      public Object a() {
         return new w_2<>();
      }
   }
}
