package app.pay;

import android.fast.http.api.Data;

import app.network.Callback;

public final class PayResultCallback<T> implements Callback {
    public PayResultCallback(gd.f_2<? super Boolean> o) {
        this.continuation = (gd.f_2<Boolean>) o;
    }

    public final gd.f_2<Boolean> continuation;

    @Override
    public void onResult(Object it) {
        final Data data = (Data) it;
        c3.b_2.g(data, "it");
        // Passes a Boolean comparison result, never the raw res.
        continuation.f(c3.b_2.a(data.getRes(), Boolean.TRUE));
    }
}
