package app.galberio;

import app.net.ResponseCallback;
import app.network.ApiBuilder;

import xc.l_2;

import yc.i_2;

public final class ApiConfigurer extends i_2 implements l_2 {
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
   public Object b(Object o) {
      ApiBuilder builder = (ApiBuilder) o;
      c3.b_2.g(builder, "$this$api");
      builder.params(new MgetParams(this.transactionIds));
      builder.onSuccess(ImageLoadCallback.INSTANCE);
      builder.onError(ResponseCallback.REMOVE_IMAGE);
      return nc.i_2.a;
   }
}
