package app.pay;

import java.util.Map;

public final class GooglePayParamsBuilder extends yc.i_2 implements xc.l_2 {
    public GooglePayParamsBuilder(GoogleChannel.PurchaseRecord purchase, String targetId, String type) {
        super(1);
        this.purchase = purchase;
        this.targetId = targetId;
        this.type = type;
    }

    public final GoogleChannel.PurchaseRecord purchase;
    public final String targetId;
    public final String type;

    @Override
    public Object b(Object o) {
        final Map params = (Map) o;
        c3.b_2.g(params, "$this$params");
        params.put("cmd", "UserVip.payGoogle");
        // The package name is fixed here, not read from the running app.
        params.put("packageName", "com.example.mediaapp");
        params.put("purchaseToken", purchase.token);
        params.put("targetId", targetId);
        params.put("type", type);
        // SKUs are joined with commas, so two SKUs a and b become "a,b".
        params.put("skus", oc.k_2.Q(purchase.skus, ",", null, null, 0, null, null, 62));
        return nc.i_2.a;
    }
}
