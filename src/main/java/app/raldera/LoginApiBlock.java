/*
 * Lambda that configures a login API call on an ApiBuilder. It sets the login parameters from the
 * email, nickname and head image URL. It runs the show-loading function on start, the hide-loading
 * function on finish and the success function on success. Errors go to
 * ResponseCallback.SHOW_LOGIN_ERROR.
 */
package app.raldera;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.action.ResultCallbackAdapter;
import app.action.CompletionDispatcher;
import app.network.ApiBuilder;
import app.net.ResponseCallback;

public final class LoginApiBlock extends Lambda implements Function1 {
    public final String $email;
    public final String $headImageUrl;
    public final Function0<Unit> $onLoginSuccess;
    public final Function0<Unit> $hideLoading;
    public final Function0<Unit> $showLoading;
    public final String $nickName;

    /**
     * Argument order is email, nickName, headImageUrl, showLoading, hideLoading, onLoginSuccess,
     * which is not the order the fields are declared in.
     */
    public LoginApiBlock(String str, String str2, String str3, Function0<Unit> function0, Function0<Unit> function02, Function0<Unit> function03) {
        super(1);
        this.$email = str;
        this.$nickName = str2;
        this.$headImageUrl = str3;
        this.$showLoading = function0;
        this.$hideLoading = function02;
        this.$onLoginSuccess = function03;
    }

    @Override
    public Object invoke(Object obj) {
        ApiBuilder apiBuilder = (ApiBuilder) obj;
        Intrinsics.checkNotNullParameter(apiBuilder, "$this$api");
        // Parameters are filled by LoginParams from the three captured strings.
        apiBuilder.params(new LoginParams(this.$email, this.$nickName, this.$headImageUrl));
        apiBuilder.onStart(new CompletionDispatcher(this.$showLoading, 4));
        apiBuilder.onFinish(new ResultCallbackAdapter(this.$hideLoading, 4));
        apiBuilder.onSuccess(new SuccessResponseCallback(this.$onLoginSuccess, 0));
        // Unlike the other callbacks, errors use a shared handler and not a captured function.
        apiBuilder.onError(ResponseCallback.SHOW_LOGIN_ERROR);
        return Unit.INSTANCE;
    }
}
