package app.util;

import android.webkit.CookieManager;

import app.account.Account;

import b9.x_2;

import kotlin.coroutines.Continuation;

/**
 * Writes the userId and SPSSID cookies for the site. With a null account, both cookies get empty
 * values, which is how logout clears them.
 */
@sc.e_2(
   c = "com.lorlabex.yingpai.util.Accounts$setWebKitCookies$1",
   f = "Accounts.kt",
   l = {},
   m = "invokeSuspend"
)
public final class CookieSyncTask extends sc.h_2 implements xc.p_2 {
   public final Account account;

   public CookieSyncTask(Account account, Continuation<? super CookieSyncTask> continuation) {
      super(2, (Continuation)continuation);
      this.account = account;
   }

   @Override
   public final Continuation<nc.i_2> j(Object value, Continuation<?> continuation) {
      return (Continuation<nc.i_2>)(Continuation)new CookieSyncTask(this.account, (Continuation)continuation);
   }

   @Override
   public Object g(Object scope, Object completion) {
      Continuation continuation = (Continuation)completion;
      CookieSyncTask task = new CookieSyncTask(this.account, continuation);
      nc.i_2 unit = nc.i_2.a;
      task.l(unit);
      return unit;
   }

   @Override
   public final Object l(Object result) {
      x_2.B(result);

      // Cookie sync is best effort; failures are ignored.
      try {
         CookieManager cookieManager = CookieManager.getInstance();
         Account current = this.account;
         Accounts accounts = Accounts.INSTANCE;
         String sessionId = null;
         Integer userId;
         if (current != null) {
            // Boxed so that a missing account yields null, which buildCookie turns into an empty
            // value.
            userId = new Integer(current.getUserId());
         } else {
            userId = null;
         }

         cookieManager.setCookie("https://app.example", Accounts.buildCookie(accounts, "userId", userId));
         cookieManager.setCookie("https://app.example", Accounts.buildCookie(accounts, "SPSSID", current != null ? current.getSessionId() : sessionId));
      } catch (Throwable ignored) {
      }

      return nc.i_2.a;
   }
}
