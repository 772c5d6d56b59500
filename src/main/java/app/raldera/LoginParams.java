/*
 * Lambda that fills the login request map. It sends the email, nickname and head image URL as a
 * third-party login with the type fixed to GOOGLE.
 */
package app.raldera;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import java.util.Map;

public final class LoginParams extends Lambda implements Function1 {
    public final String $email;
    public final String $headImageUrl;
    public final String $nickName;

    /**
     * Argument order is email, nickName, headImageUrl.
     */
    public LoginParams(String str, String str2, String str3) {
        super(1);
        this.$email = str;
        this.$nickName = str2;
        this.$headImageUrl = str3;
    }

    @Override
    public Object invoke(Object obj) {
        Map map = (Map) obj;
        Intrinsics.checkNotNullParameter(map, "$this$params");
        map.put("cmd", "Secret.login");
        map.put("email", this.$email);
        map.put("thirdType", "GOOGLE");
        // The email serves as both the email value and the third-party id, so both always match.
        map.put("thirdId", this.$email);
        map.put("nickName", this.$nickName);
        map.put("thirdHeadImageUrl", this.$headImageUrl);
        return Unit.INSTANCE;
    }
}
