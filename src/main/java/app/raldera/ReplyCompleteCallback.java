/*
 * Callback that reports an outcome to a two-argument completion function. Mode 0 passes the
 * response's result with a null error. Any other mode passes a null result with the error message
 * taken from the body.
 */
package app.raldera;

import android.fast.http.api.Data;
import android.fast.http.api.Resp;
import app.network.Callback;
import app.network.ResponseBody;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

import java.util.Objects;

public final class ReplyCompleteCallback implements Callback {
    /**
     * 0 for a success response, any other value for an error body.
     */
    public final int mode;
    public final Function2 callback;

    public ReplyCompleteCallback(Function2 callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void onResult(Object obj) {
        switch (mode) {
            case 0:
                {
                    Function2 function2 = this.callback;
                    Resp resp = (Data) obj;
                    // Both the completion and the incoming object must be non-null, or the checks
                    // throw.
                    Intrinsics.checkNotNullParameter(function2, "$onComplete");
                    Intrinsics.checkNotNullParameter(resp, "it");
                    Objects.toString(resp.getRes());
                    // A success with no result still calls back, as (null, null).
                    function2.invoke(resp.getRes(), null);
                    return;
                }
            default:
                {
                    Function2 function2 = this.callback;
                    ResponseBody responseBody = (ResponseBody) obj;
                    Intrinsics.checkNotNullParameter(function2, "$onComplete");
                    Intrinsics.checkNotNullParameter(responseBody, "it");
                    function2.invoke(null, ResponseBody.errMessage(responseBody));
                    return;
                }
        }
    }
}
