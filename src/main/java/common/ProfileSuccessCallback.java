package common;

import android.fast.http.api.Data;

import app.network.Callback;
import kotlin.jvm.functions.Function1;
import profile.ProfileResult;

/** Success of the head-image change (app.raldera.ModifyProfileJob): onSuccess gets the new sign ("" if none). */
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
        onSuccess.invoke(sign != null ? sign : "");
    }
}
