/*
 * Single-argument lambda that fills the request parameter map for the "UserVip.payGoogle" command.
 * It adds a fixed package name, the purchase token from the stored purchase record, and the given
 * targetId and type, plus the purchase's SKUs as one string.
 */
package app.pay;

import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

public final class GooglePayParamsBuilder extends Lambda<Unit> implements Function1<Map<String, Object>, Unit> {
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
    public Unit invoke(Map<String, Object> o) {
        final Map params = (Map) o;
        Intrinsics.checkNotNullParameter(params, "$this$params");
        params.put("cmd", "UserVip.payGoogle");
        params.put("packageName", "com.lorlabex.yingpai");
        params.put("purchaseToken", purchase.getToken());
        params.put("targetId", targetId);
        params.put("type", type);
        // The SKUs are joined with commas and no prefix or suffix. A limit of -1 means no
        // truncation, so the "..." marker is never used; for example, ["a","b"] becomes "a,b".
        params.put("skus", CollectionsKt.joinToString(purchase.getSkus(), ",", "", "", -1, "...", null));
        return Unit.INSTANCE;
    }
}
