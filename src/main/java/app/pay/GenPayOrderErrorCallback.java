/*
 * Error callback for the pay-order request. It resumes the waiting continuation with a failure
 * result built from the ResponseBody, so the awaiting coroutine gets an error instead of a
 * PurchaseRequest.
 */
package app.pay;

import app.network.Callback;
import app.network.ResponseBody;

import payment.PurchaseRequest;

import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;

public final class GenPayOrderErrorCallback<T> implements Callback {
    public GenPayOrderErrorCallback(CancellableContinuation<? super PurchaseRequest> o) {
        this.continuation = (CancellableContinuation<PurchaseRequest>) o;
    }

    public final CancellableContinuation<PurchaseRequest> continuation;

    @Override
    public void onResult(Object it) {
        continuation.resumeWith(ResultKt.createFailure((ResponseBody) it));
    }
}
