package app.jalrarix;

import app.instant.ApiUtils;
import app.model.VideoTask;
import app.net.ApiFactory;

import com.lorlabex.yingpai.ui.fragment.FaceMakingFragment;

import kotlin.coroutines.Continuation;

@sc.e_2(
   c = "com.lorlabex.yingpai.ui.fragment.FaceMakingFragment$onComplete$1",
   f = "FaceMakingFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class FaceMakingDownloadCoroutine extends sc.h_2 implements xc.p_2 {
   public final VideoTask task;
   public final FaceMakingFragment transaction;

   public FaceMakingDownloadCoroutine(VideoTask task, FaceMakingFragment fragment, Continuation<? super FaceMakingDownloadCoroutine> continuation) {
      super(2, (Continuation) continuation);
      this.task = task;
      this.transaction = fragment;
   }

   // Builds a fresh instance for this completion and runs it at once, sharing the captured task
   // and fragment.
   @Override
   public Object g(Object scope, Object completion) {
      Continuation continuation = (Continuation) completion;
      return new FaceMakingDownloadCoroutine(this.task, this.transaction, continuation).l(nc.i_2.a);
   }

   // Returns a new instance bound to completion, so each run keeps its own continuation.
   @Override
   public final Continuation<nc.i_2> j(Object value, Continuation<?> completion) {
      return (Continuation<nc.i_2>) (Continuation) new FaceMakingDownloadCoroutine(this.task, this.transaction, (Continuation) completion);
   }

   @Override
   public final Object l(Object result) {
      b9.x_2.B(result);
      ApiUtils.downloadFile(ApiFactory.INSTANCE, new DownloadConfigBlock(this.task, this.transaction));
      return nc.i_2.a;
   }
}
