/*
 * A success callback that hands the share data in a response to a waiting coroutine, turning a
 * missing or mistyped result into a failure instead of a value.
 */
package app.share;

import android.fast.http.api.Data;
import android.fast.http.api.Resp;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;

import app.model.ShareData;
import app.network.Callback;

/**
 * Resumes the continuation with the share data of the response, or with a failure when it has none.
 */
public final class ShareDataCallback<T> implements Callback {

  public final CancellableContinuation<ShareData> continuation;

  public ShareDataCallback(CancellableContinuation<? super ShareData> continuation) {
    this.continuation = (CancellableContinuation<ShareData>) continuation;
  }

  @Override
  public void onResult(Object o) {
    Resp it = (Data) o;
    Object r;
    Continuation cont = continuation;

    Intrinsics.checkNotNullParameter(it, "it");

    try {
      // A null result throws inside the try, and so does a result of another type, through the
      // ShareData cast. The catch then resumes with that exception as a failed Result instead of
      // throwing out of onResult.
      Object res = it.getRes();
      if (res == null) {
        throw new IllegalArgumentException(("getShareDataV2 result is null.").toString());
      }
      r = (ShareData) res;
    } catch (Throwable e) {
      r = ResultKt.createFailure(e);
    }
    cont.resumeWith(r);
  }
}
