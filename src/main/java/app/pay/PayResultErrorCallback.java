package app.pay;

import app.network.Callback;
import app.network.ResponseBody;

import util.CoroutineUtils;

public final class PayResultErrorCallback<T> implements Callback {
    public PayResultErrorCallback(gd.f_2<? super Boolean> o) {
        this.continuation = (gd.f_2<Boolean>) o;
    }

    public final gd.f_2<Boolean> continuation;

    @Override
    public void onResult(Object it) {
        // The error becomes a failure result, so the waiter receives the failure, not false.
        continuation.f(CoroutineUtils.failureOf((ResponseBody) it));
    }
}
