/*
 * Writes a single entry into the request map: the RaldeRaSubscribe command for a random template.
 */
package app.raldera;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

public final class RandTemplateParams extends Lambda implements Function1 {
    /**
     * No state is held, so one instance is shared by all callers.
     */
    public static final RandTemplateParams INSTANCE = new RandTemplateParams();

    public RandTemplateParams() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Map params = (Map) o;
        Intrinsics.checkNotNullParameter(params, "$this$params");
        params.put("cmd", "RaldeRaSubscribe.getRandTemplate");
        return Unit.INSTANCE;
    }
}
