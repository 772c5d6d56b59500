/*
 * Fills the parameter map for listing one topic's templates with cmd, the topic id, offset 0 and
 * limit 10. Each call therefore asks only for the first ten entries.
 */
package app.raldera;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TemplateListParams extends Lambda implements Function1 {
    public final String topicId;

    public TemplateListParams(String topicId) {
        super(1);
        this.topicId = topicId;
    }

    @Override
    public Object invoke(Object o) {
        Map params = (Map) o;
        Intrinsics.checkNotNullParameter(params, "$this$params");
        params.put("cmd", "RaldeRaTopic.getTemplateListByTopic");
        params.put("topicId", topicId);
        params.put("offset", 0);
        params.put("limit", 10);
        return Unit.INSTANCE;
    }
}
