/*
 * Bridges a Play services Task failure to a suspended coroutine that is waiting for a face list.
 * The listener resumes the coroutine with the exception as a failure.
 */
package app.util;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.mlkit.vision.face.Face;

import java.util.List;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class OnFailureResumer implements OnFailureListener {
   public final Continuation<List<? extends Face>> continuation;

   public OnFailureResumer(Continuation<? super List<? extends Face>> continuation) {
      this.continuation = (Continuation<List<? extends Face>>)(Continuation)continuation;
   }

   @Override
   public final void onFailure(Exception exception) {
      // createFailure wraps the exception so that it is thrown at the coroutine's suspension
      // point. A continuation may be resumed only once.
      this.continuation.resumeWith(ResultKt.createFailure(exception));
   }
}
