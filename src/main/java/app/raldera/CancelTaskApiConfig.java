/*
 * Configures an API request that cancels a task. Its params come from CancelTaskParams, success
 * runs onSuccess through SuccessResponseCallback in mode 1, and errors reach onError through
 * ErrorConsumer in mode 0.
 */
package app.raldera;

import app.network.ApiBuilder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CancelTaskApiConfig extends Lambda implements Function1 {
    /**
     * Chooses between the subscription and the plain cancel command inside CancelTaskParams.
     */
    public final boolean subscribe;
    public final String transactionId;
    public final Function0<Unit> onSuccess;
    public final Function1<String, Unit> onError;

    public CancelTaskApiConfig(boolean subscribe, String transactionId, Function0<Unit> onSuccess, Function1<? super String, Unit> onError) {
        super(1);
        this.subscribe = subscribe;
        this.transactionId = transactionId;
        this.onSuccess = onSuccess;
        // Unchecked cast from the wildcard. A Function1 that accepts super String accepts any String
        // passed to it.
        this.onError = (Function1<String, Unit>) onError;
    }

    @Override
    public Object invoke(Object o) {
        ApiBuilder api = (ApiBuilder) o;
        // The builder arrives as the lambda's receiver and must not be null.
        Intrinsics.checkNotNullParameter(api, "$this$api");
        api.params(new CancelTaskParams(this.subscribe, this.transactionId));
        api.onSuccess(new SuccessResponseCallback(this.onSuccess, 1));
        api.onError(new ErrorConsumer(this.onError, 0));
        return Unit.INSTANCE;
    }
}
