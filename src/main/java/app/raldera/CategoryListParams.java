/*
 * Parameter lambda for the category list request; it sets the command and a limit of 100 entries.
 */
package app.raldera;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

public final class CategoryListParams extends Lambda implements Function1 {
    /**
     * The lambda holds no state, so one shared instance serves every request.
     */
    public static final CategoryListParams INSTANCE = new CategoryListParams();

    public CategoryListParams() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Map params = (Map) o;
        Intrinsics.checkNotNullParameter(params, "$this$params");
        params.put("cmd", "RaldeRaCategory.getCategoryList");
        params.put("limit", 100);
        return Unit.INSTANCE;
    }
}
