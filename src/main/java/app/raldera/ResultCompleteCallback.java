/*
 * Turns a response into one call of a two-argument completion. Mode 0 sends (result, null) from a
 * success response, and any other mode sends (null, message) built from an error body.
 * CategoryApiConfig uses mode 0 to deliver a category.
 */
package app.raldera;

import android.fast.http.api.Data;
import android.fast.http.api.Resp;
import app.network.Callback;
import app.network.ResponseBody;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

import java.util.Objects;

public final class ResultCompleteCallback implements Callback {
    public final int mode;
    /**
     * Receives the result first and the error message second.
     */
    public final Function2 callback;

    public ResultCompleteCallback(Function2 callback, int mode) {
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
                    // Both the completion and the response must be non-null, or the checks throw.
                    Intrinsics.checkNotNullParameter(function2, "$onComplete");
                    Intrinsics.checkNotNullParameter(resp, "it");
                    Objects.toString(resp.getRes());
                    function2.invoke(resp.getRes(), null);
                    return;
                }
            default:
                {
                    Function2 function2 = this.callback;
                    // The body must be non-null; the message comes from ResponseBody.errMessage.
                    ResponseBody responseBody = (ResponseBody) obj;
                    Intrinsics.checkNotNullParameter(function2, "$onComplete");
                    Intrinsics.checkNotNullParameter(responseBody, "it");
                    function2.invoke(null, ResponseBody.errMessage(responseBody));
                    return;
                }
        }
    }
}
