/*
 * Fills the parameter map for fetching one topic by id, with a cmd entry and the topicId exactly
 * as given to the constructor.
 */
package app.raldera;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TopicParamsBuilder extends Lambda implements Function1 {
    public final String topicId;
    public TopicParamsBuilder(String topicId) {
        super(1);
        this.topicId = topicId;
    }

    @Override
    public Object invoke(Object o) {
        Map map = (Map) o;
        Intrinsics.checkNotNullParameter(map, "$this$params");
        map.put("cmd", "RaldeRaTopic.getSimpleTopic");
        map.put("topicId", topicId);
        return Unit.INSTANCE;
    }
}
