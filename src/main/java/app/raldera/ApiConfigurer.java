/*
 * Configures one API request that fetches a single topic by id. When invoked on an ApiBuilder, it
 * installs the topic-id parameters and routes both success and failure to the same two-argument
 * result callback, each through its own adapter object.
 */
package app.raldera;

import app.action.ErrorDispatcher;
import app.model.TopicItem;
import app.network.ApiBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ApiConfigurer extends Lambda implements Function1 {
    public final String topicId;
    public final Function2<TopicItem, String, Unit> onResult;

    public ApiConfigurer(String topicId, Function2<? super TopicItem, ? super String, Unit> onResult) {
        super(1);
        this.topicId = topicId;
        this.onResult = (Function2<TopicItem, String, Unit>) onResult;
    }

    @Override
    public Object invoke(Object o) {
        ApiBuilder api = (ApiBuilder) o;
        Intrinsics.checkNotNullParameter(api, "$this$api");
        // TopicParamsBuilder fills in the cmd and topicId entries when the builder asks for
        // parameters.
        api.params(new TopicParamsBuilder(topicId));
        api.onSuccess(new ErrorDispatcher(onResult, 4));
        // Failure goes through a different adapter from success, but both end at the same onResult
        // function.
        api.onFailure(new ResultCompleteCallback(onResult, 1));
        return Unit.INSTANCE;
    }
}
