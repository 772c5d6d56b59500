package app.transport.runtime;

import app.transport.ScheduleCallback;
import app.transport.core.DeliveryContext;
import app.transport.core.OutgoingEvent;

public interface Scheduler {
    /**
     * Hands an event over for delivery under the given context, together with a callback.
     */
    public abstract void schedule(DeliveryContext context, OutgoingEvent event, ScheduleCallback callback);
}
