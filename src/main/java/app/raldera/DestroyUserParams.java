/*
 * A stateless parameter filler, shared through INSTANCE. It writes a single cmd entry into the
 * request parameter map and adds no other keys.
 */
package app.raldera;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DestroyUserParams extends Lambda implements Function1 {
    public static final DestroyUserParams INSTANCE = new DestroyUserParams();

    @Override
    public Object invoke(Object o) {
        Map map = (Map) o;
        Intrinsics.checkNotNullParameter(map, "$this$params");
        map.put("cmd", "Secret.destroyUser");
        return Unit.INSTANCE;
    }

    public DestroyUserParams() {
        super(1);
    }
}
