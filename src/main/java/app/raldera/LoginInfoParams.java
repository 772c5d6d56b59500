/*
 * Parameter lambda that writes only the command for fetching login info and adds no other keys.
 */
package app.raldera;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

public final class LoginInfoParams extends Lambda implements Function1 {
    /**
     * Stateless, so a single shared instance is reused for every request.
     */
    public static final LoginInfoParams INSTANCE = new LoginInfoParams();

    public LoginInfoParams() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Map params = (Map) o;
        Intrinsics.checkNotNullParameter(params, "$this$params");
        params.put("cmd", "UserQQ.getLoginInfo");
        return Unit.INSTANCE;
    }
}
