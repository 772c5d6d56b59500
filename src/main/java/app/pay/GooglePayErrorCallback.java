package app.pay;

import androidx.emoji2.text.j_2;

import app.network.Callback;
import app.network.ResponseBody;

import payment.ChannelResult;

public final class GooglePayErrorCallback<T> implements Callback {
    public GooglePayErrorCallback(gd.f_2<? super ChannelResult> o, ChannelResult order) {
        this.continuation = (gd.f_2<ChannelResult>) o;
        this.order = order;
    }

    public final gd.f_2<ChannelResult> continuation;
    public final ChannelResult order;

    @Override
    public void onResult(Object it) {
        // The error body goes through j_2.q into a copy of the order, marked 4, which is passed
        // on.
        continuation.f(ChannelResult.copy(order, 4,
            j_2.q((ResponseBody) it), null, null, 12));
    }
}
