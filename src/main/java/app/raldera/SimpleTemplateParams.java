/*
 * Lambda that fills the request map for fetching a single template by its id.
 */
package app.raldera;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import java.util.Map;

public final class SimpleTemplateParams extends Lambda implements Function1 {
    public final String $id;

    public SimpleTemplateParams(String str) {
        super(1);
        this.$id = str;
    }

    @Override
    public Object invoke(Object obj) {
        Map map = (Map) obj;
        Intrinsics.checkNotNullParameter(map, "$this$params");
        map.put("cmd", "RaldeRaTemplate.getSimple");
        // The id is sent as given, including null.
        map.put("id", this.$id);
        return Unit.INSTANCE;
    }
}
