package app.raldera;

import java.util.Map;

public final class HotWordsParams extends yc.i_2 implements xc.l_2 {
    public static final HotWordsParams INSTANCE = new HotWordsParams();

    public HotWordsParams() {
        super(1);
    }

    @Override
    public Object b(Object obj) {
        Map map = (Map) obj;
        c3.b_2.g(map, "$this$params");
        map.put("cmd", "RaldeRaTemplate.getHotWords");
        map.put("limit", 20);
        return nc.i_2.a;
    }
}
