package app.raldera;

import app.network.ApiBuilder;

public final class ModifyNickNameApiBlock extends yc.i_2 implements xc.l_2 {
    public final String $nickName;
    public final xc.l_2<String, nc.i_2> $onError;
    public final xc.l_2<String, nc.i_2> $onSuccess;

    public ModifyNickNameApiBlock(String str, xc.l_2<? super String, nc.i_2> function1, xc.l_2<? super String, nc.i_2> function12) {
        super(1);
        this.$nickName = str;
        this.$onSuccess = (xc.l_2<String, nc.i_2>) function1;
        this.$onError = (xc.l_2<String, nc.i_2>) function12;
    }

    @Override
    public Object b(Object obj) {
        ApiBuilder apiBuilder = (ApiBuilder) obj;
        c3.b_2.g(apiBuilder, "$this$api");
        apiBuilder.params(new ModifyNickNameParams(this.$nickName));
        apiBuilder.onSuccess(new StringCallback(this.$onSuccess, 1));
        apiBuilder.onError(new ErrorConsumer(this.$onError, 0));
        return nc.i_2.a;
    }
}
