/*
 * Success callback for the Google pay request. It resumes with the original order when the server
 * answers true. For any other answer it resumes with a copy that has the first field set to 4, the
 * same message and extras, and a new RuntimeException as the error.
 */
package app.pay;

import android.fast.http.api.Data;

import app.network.Callback;

import payment.ChannelResult;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;

public final class GooglePayResultCallback<T> implements Callback {
    public GooglePayResultCallback(CancellableContinuation<? super ChannelResult> o, ChannelResult order) {
        this.continuation = (CancellableContinuation<ChannelResult>) o;
        this.order = order;
    }

    public final CancellableContinuation<ChannelResult> continuation;
    public final ChannelResult order;

    @Override
    public void onResult(Object it) {
        final Data data = (Data) it;
        Intrinsics.checkNotNullParameter(data, "it");
        // areEqual also handles a null res, which then takes the failure branch just as false
        // does.
        if (Intrinsics.areEqual(data.getRes(), Boolean.TRUE)) {
            continuation.resumeWith(order);
        } else {
            continuation.resumeWith(order.copy(4, order.getMessage(),
                new RuntimeException("Pay Google return false"), order.getExtras()));
        }
    }
}
