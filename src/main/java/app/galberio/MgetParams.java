/*
 * Fills a request parameter map with the command RaldeRa.mgetResult and the stored id string under
 * the key transcationIds. Calling invoke again overwrites the same two entries, and it always
 * returns Unit.
 */
package app.galberio;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class MgetParams extends Lambda implements Function1 {
   public final String transactionIds;

   public MgetParams(String transactionIds) {
      super(1);
      this.transactionIds = transactionIds;
   }

   @Override
   public Object invoke(Object o) {
      Map params = (Map) o;
      Intrinsics.checkNotNullParameter(params, "$this$params");
      params.put("cmd", "RaldeRa.mgetResult");
      params.put("transcationIds", this.transactionIds);
      return Unit.INSTANCE;
   }
}
