package app.raldera;

import account.UserInfo;
import android.fast.http.api.Resp;
import app.network.Callback;
import app.network.ResponseBody;
import app.util.Accounts;
import checks.Checks;
import functions.Func1;

/**
 * Mode 0 checks a user response and then stores or clears the account. Any other mode forwards a
 * value derived from an error body.
 */
public final class BooleanResultCallback implements Callback {
    public final int mode;
    public final Func1 callback;

    public BooleanResultCallback(Func1 callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void onResult(Object obj) {
        switch (mode) {
            case 0:
                {
                    Func1 function1 = this.callback;
                    Resp resp = (Resp) obj;
                    Checks.checkParameter(resp, "it");
                    UserInfo user = (UserInfo) resp.getRes();
                    Boolean valid;
                    // A missing or invalid user clears the stored account, and only a valid user
                    // is saved. The callback then gets true or false.
                    if (user != null && user.isValid()) {
                        Accounts accounts = Accounts.INSTANCE;
                        Object res = resp.getRes();
                        Checks.checkNotNull(res);
                        accounts.setUser((UserInfo) res);
                        // The account has already been updated at this point, so it changes even
                        // when no callback is set.
                        if (function1 == null) {
                            return;
                        }
                        valid = Boolean.TRUE;
                    } else {
                        Accounts.INSTANCE.clearUser();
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
                    Func1 function1 = this.callback;
                    ResponseBody responseBody = (ResponseBody) obj;
                    // Unlike mode 0, this error branch requires a callback.
                    Checks.checkParameter(function1, "$onError");
                    Checks.checkParameter(responseBody, "it");
                    function1.invoke(androidx.emoji2.text.j_2.q(responseBody));
                    return;
                }
        }
    }
}
