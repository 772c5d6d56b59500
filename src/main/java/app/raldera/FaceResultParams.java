/*
 * Lambda that fills the request parameter map for a result query. The cmd value depends on the
 * subscription flag, and transcationId carries the given transaction id.
 */
package app.raldera;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import java.util.Map;

public final class FaceResultParams extends Lambda implements Function1 {
    public final boolean $subscribed;
    public final String $trans;

    public FaceResultParams(boolean subscribed, String str) {
        super(1);
        this.$subscribed = subscribed;
        this.$trans = str;
    }

    @Override
    public Object invoke(Object obj) {
        Map map = (Map) obj;
        Intrinsics.checkNotNullParameter(map, "$this$params");
        // true picks the subscription form of the command, false the plain one; both call
        // getResult.
        map.put("cmd", this.$subscribed ? "RaldeRaSubscribe.getResult" : "RaldeRa.getResult");
        map.put("transcationId", this.$trans);
        return Unit.INSTANCE;
    }
}
