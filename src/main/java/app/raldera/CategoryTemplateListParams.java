/*
 * Fills the request map for one page of templates in a category, at the given offset with a fixed
 * limit of 20.
 */
package app.raldera;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import java.util.Map;
import kotlin.jvm.internal.Lambda;

public final class CategoryTemplateListParams extends Lambda implements Function1 {
    public final String $categoryId;
    public final int $offset;

    public CategoryTemplateListParams(String str, int i) {
        super(1);
        this.$categoryId = str;
        this.$offset = i;
    }

    @Override
    public Object invoke(Object obj) {
        Map map = (Map) obj;
        Intrinsics.checkNotNullParameter(map, "$this$params");
        map.put("cmd", "RaldeRaCategory.getTemplateListByCategory");
        map.put("categoryId", this.$categoryId);
        // The caller's offset is sent unchanged next to the fixed limit; nothing here moves it
        // forward between pages.
        map.put("offset", Integer.valueOf(this.$offset));
        map.put("limit", 20);
        return Unit.INSTANCE;
    }
}
