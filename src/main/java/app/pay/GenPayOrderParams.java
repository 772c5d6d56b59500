package app.pay;

import java.util.Map;

public final class GenPayOrderParams extends yc.i_2 implements xc.l_2 {

    public GenPayOrderParams(String type, String payConf, PaymentChannel channel) {
        super(1);
        this.type = type;
        this.payConf = payConf;
        this.paymentMethod = channel;
    }

    public final String type;
    public final String payConf;
    public final PaymentChannel paymentMethod;

    @Override
    public Object b(Object o) {
        final Map params = (Map) o;
        c3.b_2.g(params, "$this$params");
        params.put("cmd", "UserVip.genPayOrder");
        params.put("type", type);
        params.put("payConf", payConf);
        // paymentType comes from the channel's info, so that info must be set.
        params.put("paymentType", paymentMethod.getInfo().type);
        return nc.i_2.a;
    }
}
