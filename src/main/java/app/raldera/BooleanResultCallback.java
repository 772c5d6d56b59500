/*
 * Network callback whose behavior is picked by mode. Mode 0 treats the result as an account
 * response and logs the user in or out. Any other mode turns an error body into a message for the
 * callback.
 */
package app.raldera;

import app.account.Account;
import android.fast.http.api.Resp;
import app.network.Callback;
import app.network.ResponseBody;
import app.util.Accounts;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class BooleanResultCallback implements Callback {
    /**
     * 0 selects the account branch. Every other value selects the error branch, such as the 1 that
     * DeleteTasksApiConfig passes.
     */
    public final int mode;
    public final Function1 callback;

    public BooleanResultCallback(Function1 callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void onResult(Object obj) {
        switch (mode) {
            case 0:
                {
                    Function1 function1 = this.callback;
                    Resp resp = (Resp) obj;
                    Intrinsics.checkNotNullParameter(resp, "it");
                    Account user = (Account) resp.getRes();
                    Boolean valid;
                    // A null or invalid account logs the user out. Login or logout still happens
                    // when callback is null; only the true/false report is skipped.
                    if (user != null && user.isValid()) {
                        Accounts accounts = Accounts.INSTANCE;
                        Object res = resp.getRes();
                        Intrinsics.checkNotNull(res);
                        accounts.login((Account) res);
                        if (function1 == null) {
                            return;
                        }
                        valid = Boolean.TRUE;
                    } else {
                        Accounts.INSTANCE.logout();
                        if (function1 == null) {
                            return;
                        }
                        valid = Boolean.FALSE;
                    }
                    function1.invoke(valid);
                    return;
                }
            default:
                {
                    Function1 function1 = this.callback;
                    ResponseBody responseBody = (ResponseBody) obj;
                    // Unlike mode 0, the error branch requires a callback and throws if it is
                    // null.
                    Intrinsics.checkNotNullParameter(function1, "$onError");
                    Intrinsics.checkNotNullParameter(responseBody, "it");
                    function1.invoke(ResponseBody.errMessage(responseBody));
                    return;
                }
        }
    }
}
