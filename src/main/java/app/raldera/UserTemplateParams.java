/*
 * Fills the parameter map for one page of a user's templates with cmd, the user id under the key
 * anyUserId, the caller's offset and a fixed limit of 20. The offset and limit go into the map as
 * boxed Integers.
 */
package app.raldera;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UserTemplateParams extends Lambda implements Function1 {
    public final String userId;
    public final int offset;
    public UserTemplateParams(String userId, int offset) {
        super(1);
        this.userId = userId;
        this.offset = offset;
    }

    @Override
    public Object invoke(Object o) {
        Map map = (Map) o;
        Intrinsics.checkNotNullParameter(map, "$this$params");
        map.put("cmd", "RaldeRaTemplate.getListWithCountByUser");
        map.put("anyUserId", userId);
        map.put("offset", offset);
        map.put("limit", 20);
        return Unit.INSTANCE;
    }
}
