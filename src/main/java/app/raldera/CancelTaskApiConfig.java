package app.raldera;

import app.network.ApiBuilder;
import checks.Checks;
import core.Empty;
import functions.Func0;
import functions.Func1;
import lambdas.BaseLambda;

/**
 * Request config for cancelling a task. Success runs the no-argument callback, and errors hand a
 * String to onError. Both dispatchers are built with mode 1.
 */
public final class CancelTaskApiConfig extends BaseLambda implements Func1 {
    public final boolean subscribe;
    public final String transactionId;
    public final Func0<Empty> onSuccess;
    public final Func1<String, Empty> onError;

    public CancelTaskApiConfig(boolean subscribe, String transactionId, Func0<Empty> onSuccess, Func1<? super String, Empty> onError) {
        super(1);
        this.subscribe = subscribe;
        this.transactionId = transactionId;
        this.onSuccess = onSuccess;
        // Unchecked cast from the wildcard. A Func1 that accepts super String accepts any String
        // passed to it.
        this.onError = (Func1<String, Empty>) onError;
    }

    @Override
    public Object invoke(Object o) {
        ApiBuilder api = (ApiBuilder) o;
        Checks.checkParameter(api, "$this$api");
        api.params(new CancelTaskParams(this.subscribe, this.transactionId));
        api.onSuccess(new ResultSuccessDispatcher(this.onSuccess, 1));
        api.onError(new MessageDispatcher(this.onError, 1));
        return Empty.INSTANCE;
    }
}
