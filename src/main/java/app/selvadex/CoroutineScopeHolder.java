package app.selvadex;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class CoroutineScopeHolder
implements CoroutineScope {
    public static final CoroutineScopeHolder INSTANCE = new CoroutineScopeHolder();
    /**
     * Holds the SupervisorJob supplied by SupervisorJobProvider.
     */
    public static final Lazy supervisorJobLazy = LazyKt.lazy(SupervisorJobProvider.INSTANCE);

    /**
     * Each call builds a new context by adding the supervisorJobLazy value to the main dispatcher.
     */
    @Override
    public CoroutineContext getCoroutineContext() {
        return Dispatchers.getMain().plus((Job) supervisorJobLazy.getValue());
    }
}
