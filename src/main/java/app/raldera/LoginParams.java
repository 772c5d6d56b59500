package app.raldera;

import java.util.Map;

public final class LoginParams extends yc.i_2 implements xc.l_2 {
    public final String $email;
    public final String $headImageUrl;
    public final String $nickName;

    public LoginParams(String str, String str2, String str3) {
        super(1);
        this.$email = str;
        this.$nickName = str2;
        this.$headImageUrl = str3;
    }

    @Override
    public Object b(Object obj) {
        Map map = (Map) obj;
        c3.b_2.g(map, "$this$params");
        map.put("cmd", "Secret.login");
        map.put("email", this.$email);
        map.put("thirdType", "GOOGLE");
        map.put("thirdId", this.$email);
        map.put("nickName", this.$nickName);
        map.put("thirdHeadImageUrl", this.$headImageUrl);
        return nc.i_2.a;
    }
}
