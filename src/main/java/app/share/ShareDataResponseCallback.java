/*
 * An error callback for the share data request that resumes the waiting coroutine with the
 * response body it receives as its failure.
 */
package app.share;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;

import app.model.ShareData;
import app.network.Callback;
import app.network.ResponseBody;

/**
 * Resumes the continuation with the received error as a failure.
 */
public final class ShareDataResponseCallback<T> implements Callback {

  public final CancellableContinuation<ShareData> continuation;

  public ShareDataResponseCallback(CancellableContinuation<? super ShareData> continuation) {
    this.continuation = (CancellableContinuation<ShareData>) continuation;
  }

  @Override
  public void onResult(Object o) {
    ResponseBody it = (ResponseBody) o;
    Intrinsics.checkNotNullParameter(it, "it");
    // On this path the body is thrown out of the suspended call, so the share data is never
    // produced.
    continuation.resumeWith(ResultKt.createFailure(it));
  }
}
