package app.pay;

import android.fast.http.api.Data;

import app.network.Callback;

import payment.PurchaseRequest;

public final class GenPayOrderCallback<T> implements Callback {
    public GenPayOrderCallback(gd.f_2<? super PurchaseRequest> o) {
        this.continuation = (gd.f_2<PurchaseRequest>) o;
    }

    public final gd.f_2<PurchaseRequest> continuation;

    @Override
    public void onResult(Object it) {
        final Data data = (Data) it;
        c3.b_2.g(data, "data");
        final Object res = data.getRes();
        // A null res throws here instead of reaching the continuation. Any other res is cast to
        // PurchaseRequest.
        if (res == null) {
            throw new IllegalArgumentException("Gen pay order is return null.".toString());
        }
        continuation.f((PurchaseRequest) res);
    }
}
