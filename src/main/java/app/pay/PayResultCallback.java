/*
 * Success callback for the pay-result query. It always resumes the Boolean continuation, and never
 * throws on the value: true only when res is Boolean.TRUE, and false for false, null or any other
 * value.
 */
package app.pay;

import android.fast.http.api.Data;

import app.network.Callback;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;

public final class PayResultCallback<T> implements Callback {
    public PayResultCallback(CancellableContinuation<? super Boolean> o) {
        this.continuation = (CancellableContinuation<Boolean>) o;
    }

    public final CancellableContinuation<Boolean> continuation;

    @Override
    public void onResult(Object it) {
        final Data data = (Data) it;
        Intrinsics.checkNotNullParameter(data, "it");
        continuation.resumeWith(Intrinsics.areEqual(data.getRes(), Boolean.TRUE));
    }
}
