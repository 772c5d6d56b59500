/*
 * Configures a cached request for one category. CategoryParams fills the id, a success hands the
 * category to onResult through ResultCompleteCallback, and errors go to the same onResult through
 * CompletionDispatcher in mode 3.
 */
package app.raldera;

import app.action.CompletionDispatcher;
import app.model.Category;
import app.network.ApiBuilder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.concurrent.TimeUnit;

public final class CategoryApiConfig extends Lambda implements Function1 {
    public final String categoryId;
    public final Function2<Category, String, Unit> onResult;

    public CategoryApiConfig(String categoryId, Function2<? super Category, ? super String, Unit> onResult) {
        super(1);
        this.categoryId = categoryId;
        this.onResult = (Function2<Category, String, Unit>) onResult;
    }

    @Override
    public Object invoke(Object o) {
        ApiBuilder api = (ApiBuilder) o;
        Intrinsics.checkNotNullParameter(api, "$this$api");
        // One hour in milliseconds: TimeUnit.HOURS.toMillis(1) is 3,600,000.
        api.cacheMillis(TimeUnit.HOURS.toMillis(1L));
        api.params(new CategoryParams(this.categoryId));
        // Mode 0 calls onResult(category, null).
        api.onSuccess(new ResultCompleteCallback(this.onResult, 0));
        api.onError(new CompletionDispatcher(this.onResult, 3));
        return Unit.INSTANCE;
    }
}
