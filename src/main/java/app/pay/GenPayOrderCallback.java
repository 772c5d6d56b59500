/*
 * Success callback for the pay-order request. It treats the response as Data and resumes the
 * waiting continuation with its res value as a PurchaseRequest.
 */
package app.pay;

import android.fast.http.api.Data;

import app.network.Callback;

import payment.PurchaseRequest;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;

public final class GenPayOrderCallback<T> implements Callback {
    public GenPayOrderCallback(CancellableContinuation<? super PurchaseRequest> o) {
        this.continuation = (CancellableContinuation<PurchaseRequest>) o;
    }

    public final CancellableContinuation<PurchaseRequest> continuation;

    @Override
    public void onResult(Object it) {
        final Data data = (Data) it;
        Intrinsics.checkNotNullParameter(data, "data");
        final Object res = data.getRes();
        // When res is null, the continuation is not resumed and the exception propagates from
        // onResult instead.
        if (res == null) {
            throw new IllegalArgumentException("Gen pay order is return null.".toString());
        }
        continuation.resumeWith((PurchaseRequest) res);
    }
}
