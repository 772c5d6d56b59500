/*
 * Coroutine body that starts the result-video download for a task. It passes a DownloadConfigBlock
 * with the task and fragment to ApiUtils.downloadFile. The empty l list in DebugMetadata marks no
 * suspension points, so invokeSuspend runs to the end in a single call.
 */
package app.jalrarix;

import app.instant.ApiUtils;
import app.model.VideoTask;
import app.net.ApiFactory;

import com.lorlabex.yingpai.ui.fragment.FaceMakingFragment;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.lorlabex.yingpai.ui.fragment.FaceMakingFragment$onComplete$1",
   f = "FaceMakingFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class FaceMakingDownloadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final VideoTask task;
   public final FaceMakingFragment transaction;

   public FaceMakingDownloadCoroutine(VideoTask task, FaceMakingFragment fragment, Continuation<? super FaceMakingDownloadCoroutine> continuation) {
      super(2, (Continuation) continuation);
      this.task = task;
      this.transaction = fragment;
   }

   @Override
   public Object invoke(Object scope, Object completion) {
      Continuation continuation = (Continuation) completion;
      // Each invoke builds a fresh instance bound to the given completion and runs it immediately
      // with Unit.
      return new FaceMakingDownloadCoroutine(this.task, this.transaction, continuation).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // The value argument is ignored, and only the captured task and fragment carry over to the
      // new instance.
      return (Continuation<Unit>) (Continuation) new FaceMakingDownloadCoroutine(this.task, this.transaction, (Continuation) completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // If the coroutine was resumed with a failure result, the stored exception is rethrown
      // before any work starts.
      ResultKt.throwOnFailure(result);
      ApiUtils.downloadFile(ApiFactory.INSTANCE, new DownloadConfigBlock(this.task, this.transaction));
      return Unit.INSTANCE;
   }
}
