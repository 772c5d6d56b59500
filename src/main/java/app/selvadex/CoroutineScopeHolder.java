package app.selvadex;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class CoroutineScopeHolder
implements CoroutineScope {
    public static final CoroutineScopeHolder INSTANCE = new CoroutineScopeHolder();
    /**
     * Holds the dispatcher supplied by IoDispatcherProvider.
     */
    public static final Lazy dispatcherLazy = LazyKt.lazy(IoDispatcherProvider.INSTANCE);

    /**
     * Each call builds a new context by adding the dispatcherLazy value to the main dispatcher.
     */
    @Override
    public CoroutineContext getCoroutineContext() {
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        return Dispatchers.getMain().plus((Job) dispatcherLazy.getValue());
    }
}
