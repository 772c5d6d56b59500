/*
 * Single-argument lambda that fills a request parameter map for the "UserVip.genPayOrder" command.
 * It adds the stored type and payConf strings and the type taken from the payment channel's info.
 * Existing entries with the same keys are overwritten.
 */
package app.pay;

import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GenPayOrderParams extends Lambda<Unit> implements Function1<Map<String, Object>, Unit> {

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
    public Unit invoke(Map<String, Object> o) {
        final Map params = (Map) o;
        Intrinsics.checkNotNullParameter(params, "$this$params");
        params.put("cmd", "UserVip.genPayOrder");
        params.put("type", type);
        params.put("payConf", payConf);
        // paymentMethod and its info are dereferenced here, so a null channel or null info throws
        // when the map is filled, not when the lambda is constructed.
        params.put("paymentType", paymentMethod.getInfo().getType());
        return Unit.INSTANCE;
    }
}
