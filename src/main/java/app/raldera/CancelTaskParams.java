/*
 * Writes the cancel-task request parameters into the given map: the command, picked by subscribe,
 * and the transaction id.
 */
package app.raldera;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

public final class CancelTaskParams extends Lambda implements Function1 {
    public final boolean subscribe;
    public final String transactionId;

    public CancelTaskParams(boolean subscribe, String transactionId) {
        super(1);
        this.subscribe = subscribe;
        this.transactionId = transactionId;
    }

    @Override
    public Object invoke(Object o) {
        Map params = (Map) o;
        Intrinsics.checkNotNullParameter(params, "$this$params");
        params.put("cmd", this.subscribe ? "RaldeRaSubscribe.cancelTask" : "RaldeRa.cancelTask");
        // The key is spelled transcationId, and the value lands under exactly that key.
        params.put("transcationId", this.transactionId);
        return Unit.INSTANCE;
    }
}
