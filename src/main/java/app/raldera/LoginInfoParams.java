package app.raldera;

import checks.Checks;
import core.Empty;
import functions.Func1;
import lambdas.BaseLambda;

import java.util.Map;

/**
 * Stateless shared instance that sends only the command for fetching login info.
 */
public final class LoginInfoParams extends BaseLambda implements Func1 {
    public static final LoginInfoParams INSTANCE = new LoginInfoParams();

    public LoginInfoParams() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Map params = (Map) o;
        Checks.checkParameter(params, "$this$params");
        params.put("cmd", "UserQQ.getLoginInfo");
        return Empty.INSTANCE;
    }
}
