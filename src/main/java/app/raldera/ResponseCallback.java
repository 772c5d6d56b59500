/*
 * Callback with three behaviors picked by mode. Mode 0 ignores an error body and reports false.
 * Mode 1 takes an account id from a success response and writes it into the current user. Any
 * other mode forwards the list inside a DataList result.
 */
package app.raldera;

import app.account.Account;
import android.fast.http.api.Data;
import android.fast.http.api.DataList;
import android.fast.http.api.Resp;
import app.network.Callback;
import app.network.ResponseBody;
import app.util.Accounts;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ResponseCallback implements Callback {
    public final int mode;
    public final Function1 callback;

    public ResponseCallback(Function1 callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void onResult(Object obj) {
        switch (mode) {
            case 0:
                {
                    Function1 function1 = this.callback;
                    Intrinsics.checkNotNullParameter((ResponseBody) obj, "it");
                    // Mode 0 allows a null callback and then does nothing.
                    if (function1 != null) {
                        function1.invoke(Boolean.FALSE);
                    }
                    return;
                }
            case 1:
                {
                    Function1 function1 = this.callback;
                    Resp resp = (Data) obj;
                    Intrinsics.checkNotNullParameter(function1, "$onSuccess");
                    Intrinsics.checkNotNullParameter(resp, "it");
                    Object res = resp.getRes();
                    // A success without an account, or an account without an id, throws here
                    // instead of calling back.
                    Intrinsics.checkNotNull(res);
                    String id = ((Account) res).getId();
                    Intrinsics.checkNotNull(id);
                    Accounts accounts = Accounts.INSTANCE;
                    Account current = (Account) accounts.getUserLiveData().getValue();
                    // The stored user is copied rather than changed in place, and the copy is
                    // posted, so observers receive a new value. With no user signed in, only the
                    // callback runs.
                    if (current != null) {
                        Account updated = current.copy();
                        updated.setId(id);
                        accounts.getUserLiveData().postValue(updated);
                    }
                    function1.invoke(id);
                    return;
                }
            default:
                {
                    Function1 function1 = this.callback;
                    Resp resp = (Data) obj;
                    Intrinsics.checkNotNullParameter(function1, "$onSuccess");
                    Intrinsics.checkNotNullParameter(resp, "it");
                    DataList res = (DataList) resp.getRes();
                    // A missing result or a missing list skips the callback entirely; an empty
                    // list is still passed on.
                    if (res != null) {
                        List datas = res.getDatas();
                        if (datas != null) {
                            function1.invoke(datas);
                        }
                    }
                    return;
                }
        }
    }
}
