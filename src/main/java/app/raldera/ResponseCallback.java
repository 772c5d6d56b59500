package app.raldera;

import account.UserInfo;
import android.fast.http.api.Data;
import android.fast.http.api.DataList;
import android.fast.http.api.Resp;
import app.network.Callback;
import app.network.ResponseBody;
import app.util.Accounts;
import checks.Checks;
import functions.Func1;

import java.util.List;

/**
 * Mode 0 reports false on an error, mode 1 applies a returned user id, and any other mode passes
 * on a list of items.
 */
public final class ResponseCallback implements Callback {
    public final int mode;
    public final Func1 callback;

    public ResponseCallback(Func1 callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void onResult(Object obj) {
        switch (mode) {
            case 0:
                {
                    Func1 function1 = this.callback;
                    // The error body is only checked, not read. The callback is optional and is
                    // simply told false.
                    Checks.checkParameter((ResponseBody) obj, "it");
                    if (function1 != null) {
                        function1.invoke(Boolean.FALSE);
                    }
                    return;
                }
            case 1:
                {
                    Func1 function1 = this.callback;
                    Resp resp = (Data) obj;
                    Checks.checkParameter(function1, "$onSuccess");
                    Checks.checkParameter(resp, "it");
                    Object res = resp.getRes();
                    // Both the payload and its id must be non-null before the account is touched.
                    Checks.checkNotNull(res);
                    String id = ((UserInfo) res).getId();
                    Checks.checkNotNull(id);
                    Accounts accounts = Accounts.INSTANCE;
                    UserInfo current = (UserInfo) accounts.getUserLiveData().getValue();
                    // The new id is set on the object returned by copy(), not on current itself.
                    // With no current user nothing is posted, but onSuccess still gets the id.
                    if (current != null) {
                        UserInfo updated = current.copy();
                        updated.setId(id);
                        accounts.getUserLiveData().k(updated);
                    }
                    function1.invoke(id);
                    return;
                }
            default:
                {
                    Func1 function1 = this.callback;
                    Resp resp = (Data) obj;
                    Checks.checkParameter(function1, "$onSuccess");
                    Checks.checkParameter(resp, "it");
                    DataList res = (DataList) resp.getRes();
                    // A missing payload or list is dropped without notice. The callback runs only
                    // with a non-null list.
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
