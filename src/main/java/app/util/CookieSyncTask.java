/*
 * A coroutine body that writes two cookies for one fixed site into the WebView CookieManager: the
 * account's user id and its session id. When the account is null, both cookies are written with
 * empty values. Accounts.login and Accounts.logout build and launch it. create and invoke each
 * make a fresh instance that carries the same account.
 */
package app.util;

import android.webkit.CookieManager;

import app.account.Account;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.lorlabex.yingpai.util.Accounts$setWebKitCookies$1",
   f = "Accounts.kt",
   l = {},
   m = "invokeSuspend"
)
public final class CookieSyncTask extends SuspendLambda implements Function2<Object, Object, Object> {
   // Null means logged out; both cookies then get empty values.
   public final Account account;

   public CookieSyncTask(Account account, Continuation<? super CookieSyncTask> continuation) {
      super(2, (Continuation)continuation);
      this.account = account;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      // SuspendLambda calls this to get a new instance tied to the launch's continuation, so the
      // account is carried over.
      return (Continuation<Unit>)(Continuation)new CookieSyncTask(this.account, (Continuation)continuation);
   }

   @Override
   public Object invoke(Object scope, Object completion) {
      Continuation continuation = (Continuation)completion;
      CookieSyncTask task = new CookieSyncTask(this.account, continuation);
      Unit unit = Unit.INSTANCE;
      // The body has no suspension points, so it runs to the end here on the new instance.
      task.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // If the coroutine was resumed with a failure, this rethrows it before any cookie is
      // touched.
      ResultKt.throwOnFailure(result);

      // Cookie sync is best effort; failures are ignored.
      try {
         CookieManager cookieManager = CookieManager.getInstance();
         Account current = this.account;
         Accounts accounts = Accounts.INSTANCE;
         String sessionId = null;
         Integer userId;
         if (current != null) {
            // The id is boxed so that the null account case can reach buildCookie as null and
            // produce "userId=".
            userId = new Integer(current.getUserId());
         } else {
            userId = null;
         }

         cookieManager.setCookie("https://app.example", Accounts.buildCookie(accounts, "userId", userId));
         // Uses the session id when an account is present; otherwise null, which buildCookie turns
         // into an empty value.
         cookieManager.setCookie("https://app.example", Accounts.buildCookie(accounts, "SPSSID", current != null ? current.getSessionId() : sessionId));
      } catch (Throwable ignored) {
      }

      return Unit.INSTANCE;
   }
}
