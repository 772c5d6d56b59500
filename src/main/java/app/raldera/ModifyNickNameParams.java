/*
 * Lambda that fills the user-update request map with only the new nickname.
 */
package app.raldera;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import java.util.Map;

public final class ModifyNickNameParams extends Lambda implements Function1 {
    public final String $nickName;

    public ModifyNickNameParams(String str) {
        super(1);
        this.$nickName = str;
    }

    @Override
    public Object invoke(Object obj) {
        Map map = (Map) obj;
        Intrinsics.checkNotNullParameter(map, "$this$params");
        // Same command as ModifyHeadImageParams; the field sent here is what makes the update a
        // nickname change.
        map.put("cmd", "Secret.modifyUser");
        map.put("nickName", this.$nickName);
        return Unit.INSTANCE;
    }
}
