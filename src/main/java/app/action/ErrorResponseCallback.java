/*
 * Resumes a suspended upload call with a failure built from the ResponseBody the network layer
 * reports, so the awaiting coroutine throws it instead of receiving an image.
 */
package app.action;

import app.network.Callback;
import app.network.ResponseBody;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

import app.model.UploadImage;

public final class ErrorResponseCallback<T> implements Callback {

  public final Continuation<UploadImage> continuation;

  public ErrorResponseCallback(Continuation<? super UploadImage> continuation) {
    this.continuation = (Continuation<UploadImage>) continuation;
  }

  @Override
  public void onResult(Object res) {
    ResponseBody error = (ResponseBody) res;
    this.continuation.resumeWith(ResultKt.createFailure(error));
  }
}
