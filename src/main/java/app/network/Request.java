/*
 * Synchronous request setup with a single setter; params forwards to setParams under the name the
 * request blocks use.
 */
package app.network;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A request being built synchronously (see service.RequestBuilder). */
public interface Request {
    Request setParams(Function1<? super Map<String, Object>, ?> params);

    default Request params(Function1<? super Map<String, Object>, ?> params) {
        return setParams(params);
    }
}
