/*
 * Fills a request parameter map with a contribute command and the four values captured at
 * construction, then returns Unit as a Kotlin one-argument function does.
 */
package app.action;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Fills the request parameter map for a contribution. cmd is always RaldeRaContribute.add.
 */
public final class ContributeParams extends Lambda implements Function1 {

    public final String link, email, remark, source;

    public ContributeParams(String link, String email, String remark, String source) {
        super(1);
        this.link = link;
        this.email = email;
        this.remark = remark;
        this.source = source;
    }

    @Override
    public Object invoke(Object obj) {
        Map map = (Map) obj;
        Intrinsics.checkNotNullParameter(map, "$this$params");
        // Map.put replaces existing values, so any entries already under these five keys are
        // overwritten.
        map.put("cmd", "RaldeRaContribute.add");
        map.put("link", link);
        map.put("email", email);
        map.put("remark", remark);
        map.put("source", source);
        return Unit.INSTANCE;
    }
}
