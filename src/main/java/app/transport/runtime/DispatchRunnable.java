/*
 * Carries one scheduling request from EventScheduler onto its executor and, when run, delivers the
 * event to the transport backend named by its context. run looks the backend up in the owner's
 * registry and lets it decorate the event. Then, inside the owner's synchronization guard, it
 * persists the decorated event and schedules work for the context before reporting success to the
 * callback. Failures, including an unregistered backend, reach the callback as an exception rather
 * than being thrown to the executor.
 */
package app.transport.runtime;


import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.EventInternal;


import java.util.Objects;
import java.util.logging.Logger;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run; only 0 has work, and any other value makes run return without
     * acting.
     */
    public final int kind;
    /**
     * For kind 0, the EventScheduler whose registry, event store, work scheduler and guard run
     * uses.
     */
    public final Object owner;
    /**
     * For kind 0, the EventInternal to deliver.
     */
    public final Object objectArg;
    /**
     * For kind 0, the TransportContext that names the backend and keys the stored event.
     */
    public final Object enumArg;
    /**
     * For kind 0, the TransportScheduleCallback that receives the outcome.
     */
    public final Object stringArg;

    @Override
    public void run() {
        int i = this.kind;
        Integer num = 10;
        int index = 0;
        switch (i) {
            case 0:
                EventScheduler eventScheduler = (EventScheduler) this.owner;
                TransportContext context = (TransportContext) this.enumArg;
                TransportScheduleCallback callback = (TransportScheduleCallback) this.stringArg;
                EventInternal event = (EventInternal) this.objectArg;
                Logger logger = EventScheduler.LOG;
                try {
                    // The backend is chosen by the context's backend name, and a name with no
                    // registered backend yields null.
                    TransportBackend backend = eventScheduler.backends.get(context.getBackendName());
                    if (backend == null) {
                        String message = String.format("Transport backend '%s' is not registered", context.getBackendName());
                        EventScheduler.LOG.warning(message);
                        // reported to the callback, not thrown
                        callback.onSchedule(new IllegalArgumentException(message));
                    } else {
                        // Decoration happens before the critical section, so only persisting and
                        // scheduling run while the guard is held.
                        EventInternal decorated = backend.decorate(event);
                        // Persisting and scheduling run as one critical section, so the stored
                        // event and the work scheduled for its context pass through the guard
                        // together; the lambda returns null because the section's result is not
                        // used.
                        eventScheduler.sender.runCriticalSection(() -> {
                            eventScheduler.guard.persist(context, decorated);
                            // Work is scheduled for the same context the event was stored under,
                            // passing 1.
                            eventScheduler.store.schedule(context, 1);
                            return null;
                        });
                        callback.onSchedule(null);
                    }
                    Objects.requireNonNull(callback);
                    return;
                } catch (Exception e) {
                    Logger logger2 = EventScheduler.LOG;
                    StringBuilder sb = new StringBuilder("Error scheduling event ");
                    sb.append(e.getMessage());
                    logger2.warning(sb.toString());
                    Objects.requireNonNull(callback);
                    callback.onSchedule(e);
                    return;
                }
        }
    }

    /**
     * Stores its arguments untyped alongside an explicit kind; run casts them back according to
     * that kind.
     */
    public DispatchRunnable(Object owner, Object objectArg, Enum enumArg, String stringArg, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.objectArg = objectArg;
        this.enumArg = enumArg;
        this.stringArg = stringArg;
    }

    /**
     * Builds a kind 0 task, placing each argument in the field that run casts it from, whatever
     * that field is called.
     */
    public DispatchRunnable(EventScheduler owner, TransportContext context, TransportScheduleCallback callback, EventInternal event) {
        this.kind = 0;
        this.owner = owner;
        this.enumArg = context;
        this.stringArg = callback;
        this.objectArg = event;
    }
}
