package app.raldera;

import app.action.CallbackAction;
import app.action.RunnableAction;
import app.network.ApiBuilder;
import app.net.ResponseCallback;

public final class LoginApiBlock extends yc.i_2 implements xc.l_2 {
    public final String $email;
    public final String $headImageUrl;
    public final xc.a_2<nc.i_2> $onComplete;
    public final xc.a_2<nc.i_2> $onFailure;
    public final xc.a_2<nc.i_2> $onSuccess;
    public final String $nickName;

    public LoginApiBlock(String str, String str2, String str3, xc.a_2<nc.i_2> function0, xc.a_2<nc.i_2> function02, xc.a_2<nc.i_2> function03) {
        super(1);
        this.$email = str;
        this.$nickName = str2;
        this.$headImageUrl = str3;
        this.$onSuccess = function0;
        this.$onFailure = function02;
        this.$onComplete = function03;
    }

    @Override
    public Object b(Object obj) {
        ApiBuilder apiBuilder = (ApiBuilder) obj;
        c3.b_2.g(apiBuilder, "$this$api");
        apiBuilder.params(new LoginParams(this.$email, this.$nickName, this.$headImageUrl));
        apiBuilder.onStart(new RunnableAction(this.$onSuccess, 4));
        apiBuilder.onFinish(new CallbackAction(this.$onFailure, 4));
        apiBuilder.onSuccess(new InvokeCallback(this.$onComplete, 1));
        apiBuilder.onError(ResponseCallback.SHOW_LOGIN_ERROR);
        return nc.i_2.a;
    }
}
