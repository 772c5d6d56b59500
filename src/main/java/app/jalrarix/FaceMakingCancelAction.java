/*
 * Cancels the current making task. It shows a canceling message, reads the selected flag from the
 * fragment's makingParams and the transaction id from its reportRecord, and then enqueues a
 * cancel-task request through ApiFactory. A successful response goes to FaceMakingBackAction2, and
 * an error goes to FaceMakingErrorAction.
 */
package app.jalrarix;

import android.fast.http.api.Data;

import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.fragment.FaceMakingFragment;

import app.model.Template;
import app.model.VideoTask;
import app.net.ApiFactory;
import app.raldera.CancelTaskApiConfig;
import app.raldera.FaceDetectViewModel;
import app.raldera.ObjectDataTypeToken;

import java.lang.reflect.Type;
import java.util.Objects;

import app.network.ApiRequests;
import kotlin.jvm.internal.Intrinsics;

public final class FaceMakingCancelAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final FaceMakingFragment fragment;

   public FaceMakingCancelAction(FaceMakingFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      FaceMakingFragment fragment = this.fragment;
      String message = fragment.getString(R.string.making_canceling);

      Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.making_canceling)");
      fragment.showLoading(message);
      FaceDetectViewModel viewModel = fragment.getTemplateViewModel();
      Template params = fragment.makingParams;
      boolean selected;
      // A null makingParams counts as not selected.
      if(params != null && params.selected) {
         selected = true;
      } else {
         selected = false;
      }

      VideoTask task = fragment.reportRecord;
      // reportRecord must already be set when cancel is invoked, or checkNotNull throws here,
      // after the loading message is already showing.
      Intrinsics.checkNotNull(task);
      String transactionId = task.getTransactionId();
      FaceMakingBackAction2 onSuccess = new FaceMakingBackAction2(fragment);
      FaceMakingErrorAction onError = new FaceMakingErrorAction(fragment);
      Objects.requireNonNull(viewModel);
      Intrinsics.checkNotNullParameter(transactionId, "transactionId");
      ApiFactory apiFactory = ApiFactory.INSTANCE;
      CancelTaskApiConfig config = new CancelTaskApiConfig(selected, transactionId, onSuccess, onError);
      // The type token supplies the response type for the request, and a null type throws
      // IllegalArgumentException naming Data.
      Type type = new ObjectDataTypeToken().type;
      if(type == null) {
         throw new IllegalArgumentException(Intrinsics.stringPlus("Can't get return type of ", Data.class).toString());
      }

      // The request is enqueued and this method returns at once, so the outcome is known only
      // through the success or error callback.
      ApiRequests.enqueue(apiFactory, type, config);
      return kotlin.Unit.INSTANCE;
   }
}
