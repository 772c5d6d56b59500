/*
 * One-argument callback that takes the chosen payment method and starts, on the VIP activity, a
 * purchase of the product captured at construction.
 */
package app.action;

import com.lorlabex.yingpai.ui.activity.VipActivity;

import app.model.Product;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import payment.PaymentMethod;

public final class VipPurchaseHandler extends Lambda implements Function1 {

    public final VipActivity activity;
    public final Product product;

    public VipPurchaseHandler(VipActivity activity, Product product) {
        super(1);
        this.activity = activity;
        this.product = product;
    }

    @Override
    public Object invoke(Object obj) {
        PaymentMethod method = (PaymentMethod) obj;
        Intrinsics.checkNotNullParameter(method, "it");
        int mode = VipActivity.NO_FLAG;
        // The product is fixed when the handler is built, so only the method changes per call; a
        // null method throws NullPointerException at the check above.
        activity.doPurchase(method, product);
        return Unit.INSTANCE;
    }
}
