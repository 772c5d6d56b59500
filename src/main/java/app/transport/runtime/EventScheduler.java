package app.transport.runtime;

import app.transport.ScheduleCallback;
import app.transport.backend.BackendRegistry;
import app.transport.core.DeliveryContext;
import app.transport.core.DeliveryRuntime;
import app.transport.core.OutgoingEvent;
import app.transport.persistence.EventStorage;
import app.transport.sync.Synchronizer;
import app.transport.work.WorkScheduler;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

/**
 * Schedules each event by wrapping it in a DispatchRunnable of kind 0 and handing that to the
 * executor.
 */
public class EventScheduler implements Scheduler {
    /**
     * The logger is named after DeliveryRuntime, so its messages appear under that name.
     */
    public static final Logger LOG = Logger.getLogger(DeliveryRuntime.class.getName());
    public final BackendRegistry backends;
    public final Executor executor;
    public final WorkScheduler store;
    public final EventStorage guard;
    public final Synchronizer sender;

    @Override
    public void schedule(DeliveryContext context, OutgoingEvent event, ScheduleCallback callback) {
        // Returns once the task is queued. Backend lookup and sending happen later, on whatever
        // thread the executor uses.
        this.executor.execute(new DispatchRunnable(this, context, callback, event));
    }

    public EventScheduler(Executor executor, BackendRegistry registry, WorkScheduler streamEncoderPair, EventStorage storage, Synchronizer synchronizer) {
        this.executor = executor;
        this.backends = registry;
        this.store = streamEncoderPair;
        this.guard = storage;
        this.sender = synchronizer;
    }
}
