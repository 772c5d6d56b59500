package app.pay;

import app.network.Callback;
import app.network.ResponseBody;

import payment.PurchaseRequest;

import util.CoroutineUtils;

public final class GenPayOrderErrorCallback<T> implements Callback {
    public GenPayOrderErrorCallback(gd.f_2<? super PurchaseRequest> o) {
        this.continuation = (gd.f_2<PurchaseRequest>) o;
    }

    public final gd.f_2<PurchaseRequest> continuation;

    @Override
    public void onResult(Object it) {
        // The error becomes a failure result, so the waiter receives the failure instead of a
        // value.
        continuation.f(CoroutineUtils.failureOf((ResponseBody) it));
    }
}
