/*
 * Request-building block for the server-time call: it sets the command parameter through
 * ServerTimeParams, stores the returned server clock through ResponseCallback.SYNC_TIME, and
 * registers TimeSyncCallback, which resets the clock reference to device time.
 */
package app.net;

import app.network.ApiBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ApiDsl extends Lambda implements Function1 {
    public static final ApiDsl INSTANCE = new ApiDsl();

    public ApiDsl() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ApiBuilder receiver = (ApiBuilder) obj;
        receiver.params(ServerTimeParams.INSTANCE);
        receiver.responseHandler(ResponseCallback.SYNC_TIME);
        receiver.resultHandler(TimeSyncCallback.INSTANCE);
        return Unit.INSTANCE;
    }
}
