/*
 * Writes the delete command and the transaction ids into the request map.
 */
package app.raldera;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

public final class DeleteTasksParams extends Lambda implements Function1 {
    public final String transactionIds;

    public DeleteTasksParams(String transactionIds) {
        super(1);
        this.transactionIds = transactionIds;
    }

    @Override
    public Object invoke(Object o) {
        Map params = (Map) o;
        Intrinsics.checkNotNullParameter(params, "$this$params");
        params.put("cmd", "RaldeRa.delByOwner");
        // All ids travel as the single string held here, under the key transcationIds.
        params.put("transcationIds", this.transactionIds);
        return Unit.INSTANCE;
    }
}
