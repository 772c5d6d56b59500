package app.raldera;

import base.Unit;
import checks.Intrinsics;
import functions.Function1;
import java.util.Map;
import lambdas.Lambda;

/**
 * Params for one page of a topic's templates. The limit is fixed at 20, so the second page uses
 * offset 20.
 */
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
        map.put("offset", Integer.valueOf(this.$offset));
        map.put("limit", 20);
        return Unit.INSTANCE;
    }
}
