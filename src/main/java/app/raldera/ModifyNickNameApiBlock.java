/*
 * Lambda that configures a nickname-change API call. ModifyNickNameParams fills the parameters,
 * StringCallback wraps the success function, and ErrorConsumer turns a failure into a message for
 * the error function.
 */
package app.raldera;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import app.network.ApiBuilder;

public final class ModifyNickNameApiBlock extends Lambda implements Function1 {
    public final String $nickName;
    public final Function1<String, Unit> $onError;
    public final Function1<String, Unit> $onSuccess;

    /**
     * The first function is for success and the second for errors; the casts only narrow the
     * generic wildcards.
     */
    public ModifyNickNameApiBlock(String str, Function1<? super String, Unit> function1, Function1<? super String, Unit> function12) {
        super(1);
        this.$nickName = str;
        this.$onSuccess = (Function1<String, Unit>) function1;
        this.$onError = (Function1<String, Unit>) function12;
    }

    @Override
    public Object invoke(Object obj) {
        ApiBuilder apiBuilder = (ApiBuilder) obj;
        Intrinsics.checkNotNullParameter(apiBuilder, "$this$api");
        apiBuilder.params(new ModifyNickNameParams(this.$nickName));
        apiBuilder.onSuccess(new StringCallback(this.$onSuccess, 1));
        // Kind 0 makes ErrorConsumer pass the message from ResponseBody.errMessage to onError.
        apiBuilder.onError(new ErrorConsumer(this.$onError, 0));
        return Unit.INSTANCE;
    }
}
