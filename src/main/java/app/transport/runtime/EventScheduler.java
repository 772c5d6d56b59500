/*
 * Accepts events for a transport context and hands each one to the executor as a DispatchRunnable.
 * schedule therefore returns at once, and the callback learns of success or failure later on the
 * executor's thread. DispatchRunnable reads the fields directly: backends for lookup, guard to
 * persist, store to schedule work, and sender as the synchronization guard around both steps.
 */
package app.transport.runtime;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public class EventScheduler implements Scheduler {
    /**
     * Logs under TransportRuntime's class name, so warnings from DispatchRunnable appear under
     * that logger.
     */
    public static final Logger LOG = Logger.getLogger(TransportRuntime.class.getName());
    public final BackendRegistry backends;
    public final Executor executor;
    public final WorkScheduler store;
    public final EventStore guard;
    public final SynchronizationGuard sender;

    @Override
    public void schedule(TransportContext context, EventInternal event, TransportScheduleCallback callback) {
        // A new runnable per call captures this scheduler and the arguments; lookups and callback
        // reporting happen only when the executor runs it.
        this.executor.execute(new DispatchRunnable(this, context, callback, event));
    }

    public EventScheduler(Executor executor, BackendRegistry registry, WorkScheduler streamEncoderPair, EventStore storage, SynchronizationGuard synchronizer) {
        this.executor = executor;
        this.backends = registry;
        this.store = streamEncoderPair;
        this.guard = storage;
        this.sender = synchronizer;
    }
}
