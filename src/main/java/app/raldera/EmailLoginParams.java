/*
 * Fills the request map for a login by email address and verification code; both values are sent
 * exactly as the caller passed them.
 */
package app.raldera;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import java.util.Map;
import kotlin.jvm.internal.Lambda;

public final class EmailLoginParams extends Lambda implements Function1 {
    public final String $email;
    public final String $vcode;

    public EmailLoginParams(String str, String str2) {
        super(1);
        this.$email = str;
        this.$vcode = str2;
    }

    @Override
    public Object invoke(Object obj) {
        Map map = (Map) obj;
        // The map must be non-null; checkNotNullParameter throws before any entry is written.
        Intrinsics.checkNotNullParameter(map, "$this$params");
        map.put("cmd", "Secret.loginByEmailCode");
        map.put("email", this.$email);
        map.put("vcode", this.$vcode);
        return Unit.INSTANCE;
    }
}
