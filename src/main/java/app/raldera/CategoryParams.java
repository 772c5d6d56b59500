/*
 * Writes two entries into the request map: the command that fetches one category in its simple
 * form, and that category's id.
 */
package app.raldera;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

public final class CategoryParams extends Lambda implements Function1 {
    public final String categoryId;

    public CategoryParams(String categoryId) {
        super(1);
        this.categoryId = categoryId;
    }

    @Override
    public Object invoke(Object o) {
        Map params = (Map) o;
        Intrinsics.checkNotNullParameter(params, "$this$params");
        params.put("cmd", "RaldeRaCategory.getSimpleCategory");
        // The id comes straight from the constructor; nothing here checks or trims it.
        params.put("categoryId", this.categoryId);
        return Unit.INSTANCE;
    }
}
