/*
 * Fills the parameter map for a keyword template search with cmd, the search words, the caller's
 * offset and a fixed limit of 20. That limit matches the size < 20 end-of-list test applied to
 * search results.
 */
package app.raldera;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchTemplatesParams extends Lambda implements Function1 {
    public final String words;
    public final int offset;
    public SearchTemplatesParams(String words, int offset) {
        super(1);
        this.words = words;
        this.offset = offset;
    }

    @Override
    public Object invoke(Object o) {
        Map map = (Map) o;
        Intrinsics.checkNotNullParameter(map, "$this$params");
        map.put("cmd", "RaldeRaTemplate.getSearchListWithCount");
        map.put("words", words);
        map.put("offset", offset);
        map.put("limit", 20);
        return Unit.INSTANCE;
    }
}
