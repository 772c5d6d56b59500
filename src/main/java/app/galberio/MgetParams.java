package app.galberio;

import java.util.Map;

import xc.l_2;

import yc.i_2;

public final class MgetParams extends i_2 implements l_2 {
   public final String transactionIds;

   public MgetParams(String transactionIds) {
      super(1);
      this.transactionIds = transactionIds;
   }

   @Override
   public Object b(Object o) {
      Map params = (Map) o;
      c3.b_2.g(params, "$this$params");
      params.put("cmd", "RaldeRa.mgetResult");
      // The key is spelled "transcationIds", unlike the field; changing the spelling changes the
      // request that is sent.
      params.put("transcationIds", this.transactionIds);
      return nc.i_2.a;
   }
}
