/*
 * Callback whose kind picks the branch. Kind 0 expects a Resp carrying an account, logs it in and
 * then calls the success callback; any other value expects Data and only calls the callback.
 */
package app.raldera;

import android.fast.http.api.Data;
import android.fast.http.api.Resp;
import app.network.Callback;
import app.user.SwapFaceExt;
import app.account.Account;
import app.util.Accounts;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class SuccessResponseCallback implements Callback {
    public final int kind;
    public final Function0 callback;

    public SuccessResponseCallback(Function0 function0, int i) {
        this.kind = i;
        this.callback = function0;
    }

    @Override
    public final void onResult(Object obj) {
        int i = this.kind;
        if (i != 0) {
            Function0 function0 = this.callback;
            Data data = (Data) obj;
            Intrinsics.checkNotNullParameter(function0, "$onSuccess");
            Intrinsics.checkNotNullParameter(data, "it");
            function0.invoke();
        } else {
            Function0 function03 = this.callback;
            Resp resp2 = (Resp) obj;
            Intrinsics.checkNotNullParameter(function03, "$onSuccess");
            Intrinsics.checkNotNullParameter(resp2, "it");
            // The ext supplies the account and the res supplies only its image sign. A missing
            // ext, ext account or res makes checkNotNull throw before the login and before the
            // callback.
            SwapFaceExt raldeRaExt2 = (SwapFaceExt) resp2.getExt();
            Intrinsics.checkNotNull(raldeRaExt2);
            Account raldeRaRes3 = raldeRaExt2.get();
            Intrinsics.checkNotNull(raldeRaRes3);
            Account raldeRaRes4 = (Account) resp2.getRes();
            Intrinsics.checkNotNull(raldeRaRes4);
            raldeRaRes3.setImageSign(raldeRaRes4.getImageSign());
            Accounts.INSTANCE.login(raldeRaRes3);
            function03.invoke();
        }
    }
}
