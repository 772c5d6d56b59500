package app.raldera;

import checks.Checks;
import core.Empty;
import functions.Func1;
import lambdas.BaseLambda;

import java.util.Map;

/**
 * Builds the parameters for deleting tasks by owner. All ids are sent in one string value.
 */
public final class DeleteTasksParams extends BaseLambda implements Func1 {
    public final String transactionIds;

    public DeleteTasksParams(String transactionIds) {
        super(1);
        this.transactionIds = transactionIds;
    }

    @Override
    public Object invoke(Object o) {
        Map params = (Map) o;
        Checks.checkParameter(params, "$this$params");
        params.put("cmd", "RaldeRa.delByOwner");
        // Keep the key transcationIds exactly as spelled here.
        params.put("transcationIds", this.transactionIds);
        return Empty.INSTANCE;
    }
}
