package app.raldera;

import app.action.CompletionDispatcher;
import app.model.Category;
import app.network.ApiBuilder;
import checks.Checks;
import core.Empty;
import functions.Func1;
import functions.Func2;
import lambdas.BaseLambda;

import java.util.concurrent.TimeUnit;

/**
 * Request config for one category, cached for one hour (3,600,000 ms). Both outcomes reach
 * onResult: success as (category, null), and errors through CompletionDispatcher.
 */
public final class CategoryApiConfig extends BaseLambda implements Func1 {
    public final String categoryId;
    public final Func2<Category, String, Empty> onResult;

    public CategoryApiConfig(String categoryId, Func2<? super Category, ? super String, Empty> onResult) {
        super(1);
        this.categoryId = categoryId;
        this.onResult = (Func2<Category, String, Empty>) onResult;
    }

    @Override
    public Object invoke(Object o) {
        ApiBuilder api = (ApiBuilder) o;
        Checks.checkParameter(api, "$this$api");
        api.cacheMillis(TimeUnit.HOURS.toMillis(1L));
        api.params(new CategoryParams(this.categoryId));
        // Mode 0 makes the callback treat its input as a successful Data response.
        api.onSuccess(new ResultCompleteCallback(this.onResult, 0));
        api.onError(new CompletionDispatcher(this.onResult, 3));
        return Empty.INSTANCE;
    }
}
