/*
 * Configures the delete request for one or more tasks. DeleteTasksParams fills the ids, success
 * runs onSuccess through SuccessResponseCallback in mode 1, and errors go to onError.
 */
package app.raldera;

import app.network.ApiBuilder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DeleteTasksApiConfig extends Lambda implements Function1 {
    public final String transactionIds;
    public final Function0<Unit> onSuccess;
    public final Function1<String, Unit> onError;

    public DeleteTasksApiConfig(String transactionIds, Function0<Unit> onSuccess, Function1<? super String, Unit> onError) {
        super(1);
        this.transactionIds = transactionIds;
        this.onSuccess = onSuccess;
        this.onError = (Function1<String, Unit>) onError;
    }

    @Override
    public Object invoke(Object o) {
        ApiBuilder api = (ApiBuilder) o;
        Intrinsics.checkNotNullParameter(api, "$this$api");
        api.params(new DeleteTasksParams(this.transactionIds));
        api.onSuccess(new SuccessResponseCallback(this.onSuccess, 1));
        // BooleanResultCallback in mode 1 takes its error branch and passes the body's error
        // message to onError.
        api.onError(new BooleanResultCallback(this.onError, 1));
        return Unit.INSTANCE;
    }
}
