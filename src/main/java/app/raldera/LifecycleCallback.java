/*
 * One callback class whose kind picks how the result is read. Kind 0 expects Unit and calls the
 * start callback; kind 1 expects a Resp carrying an account and logs it in; any other value
 * expects Data and just calls the success callback.
 */
package app.raldera;

import android.fast.http.api.Data;
import android.fast.http.api.Resp;
import app.network.Callback;
import app.user.SwapFaceExt;
import app.account.Account;
import app.util.Accounts;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class LifecycleCallback implements Callback {
    public final int kind;
    public final Function0 callback;

    public LifecycleCallback(Function0 function0, int i) {
        this.kind = i;
        this.callback = function0;
    }

    @Override
    public final void onResult(Object obj) {
        int i = this.kind;
        if (i == 0) {
            Function0 function0 = this.callback;
            Unit unit = (Unit) obj;
            Intrinsics.checkNotNullParameter(function0, "$onStart");
            Intrinsics.checkNotNullParameter(unit, "it");
            function0.invoke();
        } else if (i == 1) {
            Function0 function02 = this.callback;
            Resp resp = (Resp) obj;
            Intrinsics.checkNotNullParameter(function02, "$onSuccess");
            Intrinsics.checkNotNullParameter(resp, "it");
            // The account to store comes from the ext part, and only its image sign is taken from
            // the res part. Each checkNotNull throws if a piece is missing, so no login happens
            // and the callback does not run.
            SwapFaceExt raldeRaExt = (SwapFaceExt) resp.getExt();
            Intrinsics.checkNotNull(raldeRaExt);
            Account raldeRaRes = raldeRaExt.get();
            Intrinsics.checkNotNull(raldeRaRes);
            Account raldeRaRes2 = (Account) resp.getRes();
            Intrinsics.checkNotNull(raldeRaRes2);
            raldeRaRes.setImageSign(raldeRaRes2.getImageSign());
            // Login happens before the callback, so any code the callback runs already sees the
            // stored account.
            Accounts.INSTANCE.login(raldeRaRes);
            function02.invoke();
        } else {
            Function0 function03 = this.callback;
            Data data = (Data) obj;
            Intrinsics.checkNotNullParameter(function03, "$onSuccess");
            Intrinsics.checkNotNullParameter(data, "it");
            function03.invoke();
        }
    }
}
