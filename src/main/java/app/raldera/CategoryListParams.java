package app.raldera;

import checks.Checks;
import core.Empty;
import functions.Func1;
import lambdas.BaseLambda;

import java.util.Map;

/**
 * Stateless, so one shared instance serves every request. Asks for the category list with limit
 * 100.
 */
public final class CategoryListParams extends BaseLambda implements Func1 {
    public static final CategoryListParams INSTANCE = new CategoryListParams();

    public CategoryListParams() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Map params = (Map) o;
        Checks.checkParameter(params, "$this$params");
        params.put("cmd", "RaldeRaCategory.getCategoryList");
        params.put("limit", 100);
        return Empty.INSTANCE;
    }
}
