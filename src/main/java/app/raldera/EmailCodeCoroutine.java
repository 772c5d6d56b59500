/*
 * Coroutine body that asks the server for an email login code. When run, it builds an
 * EmailCodeApiConfig for the email and view model. It then resolves the response type Data<Object>
 * from EmailCodeTypeToken and enqueues the request through ApiRequests on the ApiFactory instance.
 * Success and errors are routed back to the view model, and the body returns Unit right after
 * enqueueing.
 */
package app.raldera;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.network.ApiRequests;

import android.fast.http.api.Data;
import app.action.ErrorDispatcher;
import app.action.ResultCallbackAdapter;
import app.net.ApiFactory;
import app.network.ApiBuilder;
import app.network.TypeToken;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.lang.reflect.Type;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.lorlabex.yingpai.viewmodel.SignInViewModel$getEmailCode$1", f = "SignInViewModel.kt", l = {}, m = "invokeSuspend")
public final class EmailCodeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String email;
    public final SignInViewModel viewModel;

    // Request config run against the builder. EmailVerifyCodeParams fills the request, and
    // ResultCallbackAdapter and ErrorDispatcher receive the outcome; both run in mode 3 and hold
    // the view model.
    public static final class EmailCodeApiConfig extends Lambda implements Function1 {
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
            Intrinsics.checkNotNullParameter(api, "$this$api");
            api.params(new EmailVerifyCodeParams(this.email));
            api.onSuccess(new ResultCallbackAdapter(this.viewModel, 3));
            api.onError(new ErrorDispatcher(this.viewModel, 3));
            return Unit.INSTANCE;
        }
    }

    public static final class EmailCodeTypeToken extends TypeToken<Data<Object>> {
    }

    // The arity 2 passed up matches invoke's two arguments, the scope and the continuation.
    public EmailCodeCoroutine(String email, SignInViewModel viewModel, Continuation<? super EmailCodeCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.email = email;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Returns a fresh instance bound to the completion, carrying the same email and view
        // model.
        return (Continuation<Unit>) (Continuation) new EmailCodeCoroutine(this.email, this.viewModel, (Continuation) completion);
    }

    @Override
    public Object invoke(Object obj, Object obj1) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj1;
        EmailCodeCoroutine coroutine = new EmailCodeCoroutine(this.email, this.viewModel, continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure, so a failed start never enqueues a
        // request.
        ResultKt.throwOnFailure(obj);
        ApiFactory factory = ApiFactory.INSTANCE;
        EmailCodeApiConfig config = new EmailCodeApiConfig(this.email, this.viewModel);
        Type type = new EmailCodeTypeToken().type;
        // If the token yields no type, the request stops with an IllegalArgumentException naming
        // Data.
        if (type == null) {
            String message = Intrinsics.stringPlus("Can't get return type of ", Data.class);
            throw new IllegalArgumentException(message.toString());
        }
        ApiRequests.enqueue(factory, type, config);
        return Unit.INSTANCE;
    }
}
