package app.raldera;

import app.network.ApiBuilder;
import app.model.Template;

public final class SimpleTemplateApiBlock extends yc.i_2 implements xc.l_2 {
    public final String $id;
    public final xc.p_2<Template, String, nc.i_2> $onResult;

    public SimpleTemplateApiBlock(String str, xc.p_2<? super Template, ? super String, nc.i_2> function2) {
        super(1);
        this.$id = str;
        this.$onResult = (xc.p_2<Template, String, nc.i_2>) function2;
    }

    @Override
    public Object b(Object obj) {
        ApiBuilder apiBuilder = (ApiBuilder) obj;
        c3.b_2.g(apiBuilder, "$this$api");
        apiBuilder.params(new SimpleTemplateParams(this.$id));
        apiBuilder.onSuccess(new TemplateCallback(this.$onResult, 0));
        apiBuilder.onError(new TemplateErrorCallback(this.$onResult, 1));
        return nc.i_2.a;
    }
}
