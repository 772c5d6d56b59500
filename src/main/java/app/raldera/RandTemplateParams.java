package app.raldera;

import checks.Checks;
import core.Empty;
import functions.Func1;
import lambdas.BaseLambda;

import java.util.Map;

/**
 * Stateless shared instance. Requests a random template under the subscribe command, with no other
 * parameters.
 */
public final class RandTemplateParams extends BaseLambda implements Func1 {
    public static final RandTemplateParams INSTANCE = new RandTemplateParams();

    public RandTemplateParams() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Map params = (Map) o;
        Checks.checkParameter(params, "$this$params");
        params.put("cmd", "RaldeRaSubscribe.getRandTemplate");
        return Empty.INSTANCE;
    }
}
