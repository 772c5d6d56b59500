/*
 * Fills a request's parameter map with the command for the server-time call; ApiDsl passes it to
 * ApiBuilder.params. Map.put replaces any cmd value already present.
 */
package app.net;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ServerTimeParams extends Lambda implements Function1 {
    public static final ServerTimeParams INSTANCE = new ServerTimeParams();

    public ServerTimeParams() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Map receiver = (Map) obj;
        receiver.put("cmd", "Secret.getServerTime");
        return Unit.INSTANCE;
    }
}
