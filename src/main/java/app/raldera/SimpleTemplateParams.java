package app.raldera;

import java.util.Map;

public final class SimpleTemplateParams extends yc.i_2 implements xc.l_2 {
    public final String $id;

    public SimpleTemplateParams(String str) {
        super(1);
        this.$id = str;
    }

    @Override
    public Object b(Object obj) {
        Map map = (Map) obj;
        c3.b_2.g(map, "$this$params");
        map.put("cmd", "RaldeRaTemplate.getSimple");
        map.put("id", this.$id);
        return nc.i_2.a;
    }
}
