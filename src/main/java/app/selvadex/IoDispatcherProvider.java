package app.selvadex;

import kotlinx.coroutines.SupervisorKt;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the value held by CoroutineScopeHolder.dispatcherLazy.
 */
public final class IoDispatcherProvider
extends Lambda
implements kotlin.jvm.functions.Function0 {
    public static final IoDispatcherProvider INSTANCE;

    @Override
    public Object invoke() {
        return SupervisorKt.SupervisorJob(null);
    }

    static {
        INSTANCE = new IoDispatcherProvider();
    }

    public IoDispatcherProvider() {
        super(0);
    }
}
