package common;

import android.fast.http.api.Data;

import app.account.Account;
import app.network.Callback;
import app.util.Accounts;
import kotlin.jvm.functions.Function1;
import profile.ProfileResult;

/**
 * Success of the head-image change (app.raldera.ModifyProfileJob): the signed-in account takes the
 * new sign (so the profile and Mine card show it), then onSuccess gets it ("" if none).
 */
public final class ProfileSuccessCallback implements Callback<Object> {
    public final Function1<? super String, ?> onSuccess;
    public final int kind;

    public ProfileSuccessCallback(Function1<? super String, ?> onSuccess, int kind) {
        this.onSuccess = onSuccess;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResult(Object value) {
        ProfileResult res = ((Data<ProfileResult>) value).getRes();
        String sign = res != null ? res.getHeadImageSign() : null;
        Account account = Accounts.getUserLiveData().getValue();
        if (sign != null && account != null && account.isLoggedIn()) {
            Account changed = account.copy();
            changed.setImageSign(sign);
            Accounts.INSTANCE.login(changed);
        }
        onSuccess.invoke(sign != null ? sign : "");
    }
}
