/*
 * Shared, stateless params block that puts only the home page command into the request map, so a
 * single instance can serve every home page request.
 */
package app.raldera;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import java.util.Map;
import kotlin.jvm.internal.Lambda;

public final class HomePageParams extends Lambda implements Function1 {
    public static final HomePageParams INSTANCE = new HomePageParams();

    public HomePageParams() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Map map = (Map) obj;
        Intrinsics.checkNotNullParameter(map, "$this$params");
        map.put("cmd", "RaldeRa.getHomePage");
        return Unit.INSTANCE;
    }
}
