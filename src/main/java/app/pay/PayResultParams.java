package app.pay;

import java.util.Map;

import payment.PurchaseRequest;

public final class PayResultParams extends yc.i_2 implements xc.l_2 {
    public PayResultParams(PurchaseRequest o) {
        super(1);
        this.order = o;
    }

    public final PurchaseRequest order;

    @Override
    public Object b(Object o) {
        final Map params = (Map) o;
        c3.b_2.g(params, "$this$params");
        params.put("cmd", "UserVip.getPayResult");
        // Only the order id is sent; the rest of the order stays local.
        params.put("orderId", order.getOrderId());
        return nc.i_2.a;
    }
}
