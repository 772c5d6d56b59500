/*
 * An error callback for the file download that fails the waiting coroutine with the response body
 * it receives.
 */
package app.share;

import java.io.File;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;

import app.network.Callback;
import app.network.ResponseBody;

/**
 * Resumes the continuation with the received error as a failure.
 */
public final class ResponseFileCallback<T> implements Callback {

  public final CancellableContinuation<File> continuation;

  public ResponseFileCallback(CancellableContinuation<? super File> continuation) {
    this.continuation = (CancellableContinuation<File>) continuation;
  }

  @Override
  public void onResult(Object o) {
    ResponseBody it = (ResponseBody) o;
    Intrinsics.checkNotNullParameter(it, "it");
    // createFailure takes a Throwable, so the body is thrown out of the suspended call when it
    // resumes, and no File is produced.
    continuation.resumeWith(ResultKt.createFailure(it));
  }
}
