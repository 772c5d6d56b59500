/*
 * Hands each failed response to the stored Kotlin function as text: onResult turns the
 * ResponseBody into a message through ResponseBody.errMessage and invokes the function with that
 * message.
 */
package common;

import app.network.Callback;
import app.network.ResponseBody;
import kotlin.jvm.functions.Function1;

/** Failure of the head-image change (app.raldera.ModifyProfileJob): onFailure gets the error text. */
public final class ProfileErrorCallback implements Callback<ResponseBody> {
    public final Function1<? super String, ?> onFailure;
    public final int kind;

    public ProfileErrorCallback(Function1<? super String, ?> onFailure, int kind) {
        this.onFailure = onFailure;
        this.kind = kind;
    }

    @Override
    public void onResult(ResponseBody error) {
        // The function's return value is ignored; onResult returns nothing.
        onFailure.invoke(ResponseBody.errMessage(error));
    }
}
