/*
 * Writes one page request for the task list: the command, status "all", the starting offset and a
 * page size of 20.
 */
package app.raldera;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

public final class TaskListParams extends Lambda implements Function1 {
    public final int offset;

    public TaskListParams(int offset) {
        super(1);
        this.offset = offset;
    }

    @Override
    public Object invoke(Object o) {
        Map params = (Map) o;
        Intrinsics.checkNotNullParameter(params, "$this$params");
        params.put("cmd", "RaldeRa.getTaskListV2");
        params.put("status", "all");
        // A refresh through loadTasks(0) puts offset 0 here.
        params.put("offset", this.offset);
        params.put("limit", 20);
        return Unit.INSTANCE;
    }
}
