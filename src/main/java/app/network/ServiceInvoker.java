/*
 * Hook that takes a call, a value with its Type and extra arguments, and returns a value of the
 * same type.
 */
package app.network;

import java.lang.reflect.Type;

public interface ServiceInvoker {
    <T> T intercept(HttpCall call, T value, Type type, Object... args) throws ResponseBody;
}
