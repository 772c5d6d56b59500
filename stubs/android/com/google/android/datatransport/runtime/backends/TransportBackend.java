// Stand-in for Google datatransport (transport-api / transport-runtime), which no registry here serves:
// a backend; it decorates an event before the event is stored.
package com.google.android.datatransport.runtime.backends;

import com.google.android.datatransport.runtime.EventInternal;

public interface TransportBackend {
    EventInternal decorate(EventInternal event);
}
