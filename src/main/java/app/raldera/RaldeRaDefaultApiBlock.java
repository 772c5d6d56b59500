package app.raldera;

import app.network.Request;
import base.Unit;
import checks.Intrinsics;
import functions.Function1;
import lambdas.Lambda;

/**
 * Stateless request block that only attaches DestroyUserParams, so the single shared instance
 * serves every call.
 */
public final class RaldeRaDefaultApiBlock extends Lambda implements Function1 {
    public static final RaldeRaDefaultApiBlock instance = new RaldeRaDefaultApiBlock();

    public RaldeRaDefaultApiBlock() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Request request = (Request) obj;
        Intrinsics.checkNotNullParameter(request, "$this$requestApi");
        request.setParams(DestroyUserParams.INSTANCE);
        return Unit.INSTANCE;
    }
}
