package app.raldera;

import checks.Checks;
import core.Empty;
import functions.Func1;
import lambdas.BaseLambda;

import java.util.Map;

/**
 * Builds the parameters that request an email verification code of type login, for the email as
 * given.
 */
public final class EmailVerifyCodeParams extends BaseLambda implements Func1 {
    public final String email;

    public EmailVerifyCodeParams(String email) {
        super(1);
        this.email = email;
    }

    @Override
    public Object invoke(Object o) {
        Map params = (Map) o;
        Checks.checkParameter(params, "$this$params");
        params.put("cmd", "Secret.getEmailVerifyCode");
        params.put("type", "login");
        params.put("email", this.email);
        return Empty.INSTANCE;
    }
}
