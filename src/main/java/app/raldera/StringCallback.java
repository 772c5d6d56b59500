package app.raldera;

import android.fast.http.api.Data;

import app.account.Account;
import app.data.ResultData;
import app.network.Callback;
import app.util.Accounts;
import kotlin.jvm.functions.Function1;

/**
 * Success of the nickname change (ModifyNickNameApiBlock): the signed-in account takes the stored
 * nickname (so the profile and Mine card show it), then onSuccess gets it ("" if none).
 */
public final class StringCallback implements Callback<Object> {
    public final Function1<? super String, ?> onSuccess;
    public final int kind;

    public StringCallback(Function1<? super String, ?> onSuccess, int kind) {
        this.onSuccess = onSuccess;
        this.kind = kind;
    }

    @Override
    public void onResult(Object value) {
        ResultData res = (ResultData) ((Data) value).getRes();
        String nickName = res != null ? res.getNickName() : null;
        Account account = Accounts.getUserLiveData().getValue();
        if (nickName != null && account != null && account.isLoggedIn()) {
            Account changed = account.copy();
            changed.setNickname(nickName);
            Accounts.INSTANCE.login(changed);
        }
        onSuccess.invoke(nickName != null ? nickName : "");
    }
}
