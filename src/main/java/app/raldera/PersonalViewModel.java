package app.raldera;

import android.fast.http.api.Resp;

import app.account.Account;
import app.net.ApiFactory;
import app.net.ResultHandler;
import app.network.ApiBuilder;
import app.network.ApiRequests;
import app.util.Accounts;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The signed-in user's screens (main, personal, sign-in, VIP): the sign-in state of
 * SignInViewModel plus reloading the user (UserQQ.getLoginInfo, stored by ResultHandler.VARIANT_1).
 */
public final class PersonalViewModel extends SignInViewModel {
    /**
     * Reloads the signed-in user's info (VIP state); onComplete (may be null) runs after success or
     * failure. A guest has no info to reload: nothing is asked and onComplete does not run.
     */
    public final void refresh(Function0<Unit> onComplete) {
        if (!Accounts.isLoggedIn()) {
            return;
        }
        Function1<ApiBuilder, Unit> block = api -> {
            api.params(LoginInfoParams.INSTANCE);
            api.onSuccess(ResultHandler.VARIANT_1);
            if (onComplete != null) {
                api.onFinish(unit -> onComplete.invoke());
            }
            return Unit.INSTANCE;
        };
        ApiRequests.enqueue(ApiFactory.INSTANCE, new TemplateResultTypeToken().type, block);
    }

    public final void refreshUserInfo(Function0<Unit> onComplete) {
        refresh(onComplete);
    }

    /** After a purchase recovery: reloads the user and tells onDone whether that worked. */
    public final void observeVipRecovery(Function1<Boolean, Unit> onDone) {
        Function1<ApiBuilder, Unit> block = api -> {
            api.params(LoginInfoParams.INSTANCE);
            api.onSuccess(resp -> {
                Account account = (Account) ((Resp) resp).getRes();
                if (account != null) {
                    Accounts.INSTANCE.login(account);
                }
                onDone.invoke(account != null);
            });
            api.onError(error -> onDone.invoke(false));
            return Unit.INSTANCE;
        };
        ApiRequests.enqueue(ApiFactory.INSTANCE, new TemplateResultTypeToken().type, block);
    }
}
