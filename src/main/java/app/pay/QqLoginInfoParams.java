/*
 * Stateless single-argument lambda that adds only the "UserQQ.getLoginInfo" command to a request
 * parameter map. Because it holds no fields, the single INSTANCE can be shared by every caller.
 */
package app.pay;

import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QqLoginInfoParams extends Lambda<Unit> implements Function1<Map<String, Object>, Unit> {
    public static final QqLoginInfoParams INSTANCE = new QqLoginInfoParams();

    public QqLoginInfoParams() {
        super(1);
    }

    @Override
    public Unit invoke(Map<String, Object> o) {
        final Map params = (Map) o;
        Intrinsics.checkNotNullParameter(params, "$this$params");
        params.put("cmd", "UserQQ.getLoginInfo");
        return Unit.INSTANCE;
    }
}
