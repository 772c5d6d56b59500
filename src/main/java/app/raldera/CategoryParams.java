package app.raldera;

import checks.Checks;
import core.Empty;
import functions.Func1;
import lambdas.BaseLambda;

import java.util.Map;

/**
 * Builds the parameters that fetch one category by id. CategoryApiConfig caches this response for
 * an hour.
 */
public final class CategoryParams extends BaseLambda implements Func1 {
    public final String categoryId;

    public CategoryParams(String categoryId) {
        super(1);
        this.categoryId = categoryId;
    }

    @Override
    public Object invoke(Object o) {
        Map params = (Map) o;
        Checks.checkParameter(params, "$this$params");
        params.put("cmd", "RaldeRaCategory.getSimpleCategory");
        params.put("categoryId", this.categoryId);
        return Empty.INSTANCE;
    }
}
