package app.pay;

import android.fast.http.api.Data;

import app.network.Callback;

import payment.ChannelResult;

public final class GooglePayResultCallback<T> implements Callback {
    public GooglePayResultCallback(gd.f_2<? super ChannelResult> o, ChannelResult order) {
        this.continuation = (gd.f_2<ChannelResult>) o;
        this.order = order;
    }

    public final gd.f_2<ChannelResult> continuation;
    public final ChannelResult order;

    @Override
    public void onResult(Object it) {
        final Data data = (Data) it;
        c3.b_2.g(data, "it");
        // Only a res passing c3.b_2.a against TRUE sends the order unchanged. Otherwise a copy
        // with 4 and a RuntimeException goes on.
        if (c3.b_2.a(data.getRes(), Boolean.TRUE)) {
            continuation.f(order);
        } else {
            continuation.f(ChannelResult.copy(order, 4, null,
                new RuntimeException("Pay Google return false"), null, 10));
        }
    }
}
