/*
 * Shared, argument-free params block that requests the topic list with a fixed offset of 0 and a
 * fixed limit of 50.
 */
package app.raldera;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import java.util.Map;
import kotlin.jvm.internal.Lambda;

public final class TopicListParams extends Lambda implements Function1 {
    public static final TopicListParams instance = new TopicListParams();

    public TopicListParams() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Map map = (Map) obj;
        // Throws before writing any entry if the map is null.
        Intrinsics.checkNotNullParameter(map, "$this$params");
        map.put("cmd", "RaldeRaTopic.getTopicList");
        map.put("offset", 0);
        map.put("limit", 50);
        return Unit.INSTANCE;
    }
}
