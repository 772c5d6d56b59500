/*
 * Defines one operation: accept an event for a transport context and report the outcome to a
 * callback.
 */
package app.transport.runtime;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

public interface Scheduler {
    public abstract void schedule(TransportContext context, EventInternal event, TransportScheduleCallback callback);
}
