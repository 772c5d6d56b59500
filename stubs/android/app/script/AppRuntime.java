package app.script;

import java.util.function.Supplier;

/**
 * Stand-in for the runtime singleton of a small script library (not served here) that
 * app.instant.ApiUtils.get() reads: supplier.get().value() gives the runtime's current value.
 */
public final class AppRuntime {
    public static final Supplier<AppRuntime> supplier = AppRuntime::new;

    private Object current;

    public Object value() {
        return current;
    }
}
