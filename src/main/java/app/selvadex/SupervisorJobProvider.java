/*
 * A stateless singleton no-argument Kotlin lambda; each invoke builds a fresh parentless
 * SupervisorJob, whose failing children do not cancel their siblings.
 */
package app.selvadex;

import kotlinx.coroutines.SupervisorKt;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the SupervisorJob held by CoroutineScopeHolder.supervisorJobLazy.
 */
public final class SupervisorJobProvider
extends Lambda
implements kotlin.jvm.functions.Function0 {
    public static final SupervisorJobProvider INSTANCE;

    @Override
    public Object invoke() {
        return SupervisorKt.SupervisorJob(null);
    }

    static {
        INSTANCE = new SupervisorJobProvider();
    }

    public SupervisorJobProvider() {
        // Arity 0 matches the Function0 that invoke implements.
        super(0);
    }
}
