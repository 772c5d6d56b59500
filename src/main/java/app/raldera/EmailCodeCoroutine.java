package app.raldera;

import android.fast.http.api.Data;
import app.action.ErrorDispatcher;
import app.action.SuccessDispatcher;
import app.net.ApiFactory;
import app.network.ApiBuilder;
import app.network.TypeToken;
import checks.Checks;
import concurrency.Scope;
import core.Empty;
import coroutines.DebugInfo;
import coroutines.SuspendBlock;
import functions.Func1;
import functions.Func2;
import lambdas.BaseLambda;
import results.Results;

import java.lang.reflect.Type;

import kotlin.coroutines.Continuation;

@DebugInfo(c = "com.lorlabex.yingpai.viewmodel.SignInViewModel$getEmailCode$1", f = "SignInViewModel.kt", l = {}, m = "invokeSuspend")
public final class EmailCodeCoroutine extends SuspendBlock implements Func2 {
    public final String email;
    public final SignInViewModel viewModel;

    // Puts the email parameters on the request. Success and error both go to the sign-in view
    // model through dispatchers built with mode 3.
    public static final class EmailCodeApiConfig extends BaseLambda implements Func1 {
        public final String email;
        public final SignInViewModel viewModel;

        public EmailCodeApiConfig(String email, SignInViewModel viewModel) {
            super(1);
            this.email = email;
            this.viewModel = viewModel;
        }

        @Override
        public Object invoke(Object o) {
            ApiBuilder api = (ApiBuilder) o;
            Checks.checkParameter(api, "$this$api");
            api.params(new EmailVerifyCodeParams(this.email));
            api.onSuccess(new SuccessDispatcher(this.viewModel, 3));
            api.onError(new ErrorDispatcher(this.viewModel, 3));
            return Empty.INSTANCE;
        }
    }

    public static final class EmailCodeTypeToken extends TypeToken<Data<Object>> {
    }

    public EmailCodeCoroutine(String email, SignInViewModel viewModel, Continuation<? super EmailCodeCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.email = email;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Empty> create(Object obj, Continuation<?> completion) {
        return (Continuation<Empty>) (Continuation) new EmailCodeCoroutine(this.email, this.viewModel, (Continuation) completion);
    }

    @Override
    public Object invoke(Object obj, Object obj1) {
        Scope scope = (Scope) obj;
        Continuation continuation = (Continuation) obj1;
        EmailCodeCoroutine coroutine = new EmailCodeCoroutine(this.email, this.viewModel, continuation);
        Empty unit = Empty.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Checks the incoming value for a failure result before any request is built.
        Results.throwOnFailure(obj);
        ApiFactory factory = ApiFactory.INSTANCE;
        EmailCodeApiConfig config = new EmailCodeApiConfig(this.email, this.viewModel);
        Type type = new EmailCodeTypeToken().type;
        // Same guard as loadTasks: with no captured type, no request is made and an
        // IllegalArgumentException naming Data is thrown.
        if (type == null) {
            String message = Checks.concat("Can't get return type of ", Data.class);
            throw new IllegalArgumentException(message.toString());
        }
        androidx.emoji2.text.j_2.f(factory, type, config);
        return Empty.INSTANCE;
    }
}
