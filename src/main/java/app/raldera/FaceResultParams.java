package app.raldera;

import java.util.Map;

public final class FaceResultParams extends yc.i_2 implements xc.l_2 {
    public final boolean $subscribed;
    public final String $trans;

    public FaceResultParams(boolean subscribed, String str) {
        super(1);
        this.$subscribed = subscribed;
        this.$trans = str;
    }

    @Override
    public Object b(Object obj) {
        Map map = (Map) obj;
        c3.b_2.g(map, "$this$params");
        map.put("cmd", this.$subscribed ? "RaldeRaSubscribe.getResult" : "RaldeRa.getResult");
        map.put("transcationId", this.$trans);
        return nc.i_2.a;
    }
}
