/*
 * Shared, stateless block that sets DestroyUserParams on a Request and nothing else; no success or
 * error handler is set here.
 */
package app.raldera;

import app.network.Request;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RaldeRaDefaultApiBlock extends Lambda implements Function1 {
    public static final RaldeRaDefaultApiBlock instance = new RaldeRaDefaultApiBlock();

    public RaldeRaDefaultApiBlock() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Request request = (Request) obj;
        Intrinsics.checkNotNullParameter(request, "$this$requestApi");
        // The params come from a singleton, so every call sets the same params object.
        request.setParams(DestroyUserParams.INSTANCE);
        return Unit.INSTANCE;
    }
}
