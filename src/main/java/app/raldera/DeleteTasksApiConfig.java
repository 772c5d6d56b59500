package app.raldera;

import app.network.ApiBuilder;
import checks.Checks;
import core.Empty;
import functions.Func0;
import functions.Func1;
import lambdas.BaseLambda;

/**
 * Request config for deleting tasks. Errors go through BooleanResultCallback mode 1, which passes
 * a value derived from the response body to onError.
 */
public final class DeleteTasksApiConfig extends BaseLambda implements Func1 {
    public final String transactionIds;
    public final Func0<Empty> onSuccess;
    public final Func1<String, Empty> onError;

    public DeleteTasksApiConfig(String transactionIds, Func0<Empty> onSuccess, Func1<? super String, Empty> onError) {
        super(1);
        this.transactionIds = transactionIds;
        this.onSuccess = onSuccess;
        this.onError = (Func1<String, Empty>) onError;
    }

    @Override
    public Object invoke(Object o) {
        ApiBuilder api = (ApiBuilder) o;
        Checks.checkParameter(api, "$this$api");
        api.params(new DeleteTasksParams(this.transactionIds));
        api.onSuccess(new ActionDispatcher(this.onSuccess, 2));
        api.onError(new BooleanResultCallback(this.onError, 1));
        return Empty.INSTANCE;
    }
}
