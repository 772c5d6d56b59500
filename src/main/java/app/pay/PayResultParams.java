/*
 * Single-argument lambda that fills the request parameter map for the "UserVip.getPayResult"
 * command, using the order id of the stored PurchaseRequest. The order is read only when the
 * lambda runs.
 */
package app.pay;

import java.util.Map;

import payment.PurchaseRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PayResultParams extends Lambda<Unit> implements Function1<Map<String, Object>, Unit> {
    public PayResultParams(PurchaseRequest o) {
        super(1);
        this.order = o;
    }

    public final PurchaseRequest order;

    @Override
    public Unit invoke(Map<String, Object> o) {
        final Map params = (Map) o;
        Intrinsics.checkNotNullParameter(params, "$this$params");
        params.put("cmd", "UserVip.getPayResult");
        params.put("orderId", order.getOrderId());
        return Unit.INSTANCE;
    }
}
