package app.raldera;

import java.util.Map;

public final class ModifyNickNameParams extends yc.i_2 implements xc.l_2 {
    public final String $nickName;

    public ModifyNickNameParams(String str) {
        super(1);
        this.$nickName = str;
    }

    @Override
    public Object b(Object obj) {
        Map map = (Map) obj;
        c3.b_2.g(map, "$this$params");
        map.put("cmd", "Secret.modifyUser");
        map.put("nickName", this.$nickName);
        return nc.i_2.a;
    }
}
