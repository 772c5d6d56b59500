/*
 * The success half of the Task-to-coroutine bridge: it resumes a coroutine waiting for a face list
 * with the Task's result.
 */
package app.util;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.face.Face;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class OnSuccessResumer<TResult> implements OnSuccessListener<TResult> {
   public final Continuation<List<? extends Face>> continuation;

   public OnSuccessResumer(Continuation<? super List<? extends Face>> continuation) {
      this.continuation = (Continuation<List<? extends Face>>)(Continuation)continuation;
   }

   @Override
   public void onSuccess(TResult result) {
      // The runtime cast throws ClassCastException if the Task's result is not a List.
      List list = (List)result;
      // A value that is not a failure wrapper counts as a success result, so the list becomes the
      // value returned at the suspension point.
      this.continuation.resumeWith(list);
   }
}
