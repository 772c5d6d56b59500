package app.raldera;

import android.fast.http.api.Data;

import app.data.ResultData;
import app.network.Callback;
import kotlin.jvm.functions.Function1;

/** Success of the nickname change (ModifyNickNameApiBlock): onSuccess gets the stored nickname ("" if none). */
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
        onSuccess.invoke(nickName != null ? nickName : "");
    }
}
