/*
 * Error callback for the pay-result query. It resumes the Boolean continuation with a failure
 * result built from the ResponseBody, so the caller sees an error rather than false.
 */
package app.pay;

import app.network.Callback;
import app.network.ResponseBody;

import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;

public final class PayResultErrorCallback<T> implements Callback {
    public PayResultErrorCallback(CancellableContinuation<? super Boolean> o) {
        this.continuation = (CancellableContinuation<Boolean>) o;
    }

    public final CancellableContinuation<Boolean> continuation;

    @Override
    public void onResult(Object it) {
        continuation.resumeWith(ResultKt.createFailure((ResponseBody) it));
    }
}
