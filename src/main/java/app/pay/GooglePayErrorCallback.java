/*
 * Error callback for the Google pay request. It resumes with a copy of the given order that has
 * the first field set to 4 and the message taken from the error body, while the order's error and
 * extras are kept.
 */
package app.pay;


import app.network.Callback;
import app.network.ResponseBody;

import payment.ChannelResult;
import kotlinx.coroutines.CancellableContinuation;

public final class GooglePayErrorCallback<T> implements Callback {
    public GooglePayErrorCallback(CancellableContinuation<? super ChannelResult> o, ChannelResult order) {
        this.continuation = (CancellableContinuation<ChannelResult>) o;
        this.order = order;
    }

    public final CancellableContinuation<ChannelResult> continuation;
    public final ChannelResult order;

    @Override
    public void onResult(Object it) {
        // The original message is replaced by the error body's message, but the error field is
        // left unchanged.
        continuation.resumeWith(order.copy(4,
            ResponseBody.errMessage((ResponseBody) it), order.getError(), order.getExtras()));
    }
}
