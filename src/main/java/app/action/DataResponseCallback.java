/*
 * Bridges a network callback to a coroutine suspended while it waits for an uploaded image.
 * onResult unwraps the Data response and resumes the continuation once. It resumes with the image
 * when one is present, or with a ResponseBody failure when the payload is null.
 */
package app.action;

import android.fast.http.api.Data;
import android.fast.http.api.Resp;

import app.model.UploadImage;
import app.network.Callback;
import app.network.ResponseBody;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class DataResponseCallback<T> implements Callback {

  public final Continuation<UploadImage> continuation;

  public DataResponseCallback(Continuation<? super UploadImage> continuation) {
    this.continuation = (Continuation<UploadImage>) continuation;
  }

  @Override
  public void onResult(Object o) {
    Resp res = (Data) o;
    UploadImage image = (UploadImage) res.getRes();
    if (image != null) {
      this.continuation.resumeWith(image);
    } else {
      this.continuation.resumeWith(
          ResultKt.createFailure(new ResponseBody("Res is null.")));
    }
  }
}
