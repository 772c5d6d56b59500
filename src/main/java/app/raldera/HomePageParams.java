package app.raldera;

import base.Unit;
import checks.Intrinsics;
import functions.Function1;
import java.util.Map;
import lambdas.Lambda;

/**
 * Stateless shared block. The home-page request sends only the command, with no paging or other
 * keys.
 */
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
