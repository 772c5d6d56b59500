package app.raldera;

import checks.Checks;
import core.Empty;
import functions.Func1;
import lambdas.BaseLambda;

import java.util.Map;

/**
 * Requests tasks of every status in pages of 20. For example, offset 40 asks for the third page.
 */
public final class TaskListParams extends BaseLambda implements Func1 {
    public final int offset;

    public TaskListParams(int offset) {
        super(1);
        this.offset = offset;
    }

    @Override
    public Object invoke(Object o) {
        Map params = (Map) o;
        Checks.checkParameter(params, "$this$params");
        params.put("cmd", "RaldeRa.getTaskListV2");
        params.put("status", "all");
        params.put("offset", this.offset);
        params.put("limit", 20);
        return Empty.INSTANCE;
    }
}
