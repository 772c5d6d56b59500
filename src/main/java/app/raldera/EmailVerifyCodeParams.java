/*
 * Writes the request for an email verification code into the map: the command, the purpose "login"
 * and the address.
 */
package app.raldera;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

public final class EmailVerifyCodeParams extends Lambda implements Function1 {
    public final String email;

    public EmailVerifyCodeParams(String email) {
        super(1);
        this.email = email;
    }

    @Override
    public Object invoke(Object o) {
        Map params = (Map) o;
        Intrinsics.checkNotNullParameter(params, "$this$params");
        params.put("cmd", "Secret.getEmailVerifyCode");
        params.put("type", "login");
        // The address is put exactly as passed to the constructor.
        params.put("email", this.email);
        return Unit.INSTANCE;
    }
}
