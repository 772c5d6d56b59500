/*
 * Configuration block for a download builder. It targets vip.mp4 in the video directory, builds
 * the URL from the task's result video sign, and attaches a ResultHandler as the error callback
 * and an ErrorDispatcher as the success callback, both bound to the fragment.
 */
package app.jalrarix;

import java.io.File;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.action.ErrorDispatcher;
import app.selvadex.ResultHandler;
import app.model.VideoTask;
import app.net.ApiFactory;
import app.network.ApiBuilder;
import app.util.StorageDirs;

import com.lorlabex.yingpai.ui.fragment.FaceMakingFragment;

public final class DownloadConfigBlock extends Lambda implements Function1 {
   public final VideoTask task;
   public final FaceMakingFragment fragment;

   public DownloadConfigBlock(VideoTask task, FaceMakingFragment fragment) {
      super(1);
      this.task = task;
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object value) {
      ApiBuilder builder = (ApiBuilder) value;
      // The builder is the receiver of the Kotlin download block, which is why the parameter is
      // named $this$download.
      Intrinsics.checkNotNullParameter(builder, "$this$download");
      File videoDir = (File) ((Lazy) StorageDirs.videoDir).getValue();
      // The file name is fixed, so every download writes to the same path in the video directory.
      builder.file(new File(videoDir, "vip.mp4"));
      builder.url(ApiFactory.INSTANCE.toVideoUrl(this.task.getResVideoSign()));
      builder.onError(new ResultHandler(this.fragment, 3));
      builder.onSuccess(new ErrorDispatcher(this.fragment, 2));
      return Unit.INSTANCE;
   }
}
