/*
 * Stateless filler for the hot-words request parameters, shared through INSTANCE; it sets the
 * command and a limit of 20.
 */
package app.raldera;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import java.util.Map;

public final class HotWordsParams extends Lambda implements Function1 {
    /**
     * A single shared instance is enough because the lambda captures nothing.
     */
    public static final HotWordsParams INSTANCE = new HotWordsParams();

    public HotWordsParams() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Map map = (Map) obj;
        Intrinsics.checkNotNullParameter(map, "$this$params");
        map.put("cmd", "RaldeRaTemplate.getHotWords");
        map.put("limit", 20);
        return Unit.INSTANCE;
    }
}
