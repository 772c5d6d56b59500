/*
 * Fills the request map to fetch the list of VIP pay configurations for the given payConf value,
 * which is sent unchanged.
 */
package app.raldera;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import java.util.Map;
import kotlin.jvm.internal.Lambda;

public final class PayConfListParams extends Lambda implements Function1 {
    public final String $payConf;

    public PayConfListParams(String str) {
        super(1);
        this.$payConf = str;
    }

    @Override
    public Object invoke(Object obj) {
        Map map = (Map) obj;
        // The map must be non-null; checkNotNullParameter throws otherwise.
        Intrinsics.checkNotNullParameter(map, "$this$params");
        map.put("cmd", "UserVip.getPayConfList");
        map.put("payConf", this.$payConf);
        return Unit.INSTANCE;
    }
}
