package app.galberio;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import app.net.ResponseCallback;
import app.network.ApiBuilder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ApiConfigurer extends Lambda implements Function1 {
   public final String transactionIds;

   public ApiConfigurer(String transactionIds) {
      super(1);
      this.transactionIds = transactionIds;
   }

   /**
    * Sets up a RaldeRa.mgetResult call for the given ids. Success goes to ImageLoadCallback and
    * errors go to REMOVE_IMAGE.
    */
   @Override
   public Object invoke(Object o) {
      ApiBuilder builder = (ApiBuilder) o;
      Intrinsics.checkNotNullParameter(builder, "$this$api");
      builder.params(new MgetParams(this.transactionIds));
      builder.onSuccess(ImageLoadCallback.INSTANCE);
      builder.onError(ResponseCallback.REMOVE_IMAGE);
      return Unit.INSTANCE;
   }
}
