/*
 * Fills the request map for a page of templates in one topic, sending the topic ID and the
 * caller's offset with a fixed limit of 20.
 */
package app.raldera;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import java.util.Map;
import kotlin.jvm.internal.Lambda;

public final class TopicTemplateListParams extends Lambda implements Function1 {
    public final String $topicId;
    public final int $offset;

    public TopicTemplateListParams(String str, int i) {
        super(1);
        this.$topicId = str;
        this.$offset = i;
    }

    @Override
    public Object invoke(Object obj) {
        Map map = (Map) obj;
        Intrinsics.checkNotNullParameter(map, "$this$params");
        map.put("cmd", "RaldeRaTopic.getTemplateListByTopic");
        map.put("topicId", this.$topicId);
        // The offset is boxed to Integer explicitly and the limit literal is autoboxed, so both go
        // in as Integer values.
        map.put("offset", Integer.valueOf(this.$offset));
        map.put("limit", 20);
        return Unit.INSTANCE;
    }
}
