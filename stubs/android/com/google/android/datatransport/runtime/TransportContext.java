// Stand-in for Google datatransport (transport-api / transport-runtime), which no registry here serves:
// the context (backend name) an event is sent under.
package com.google.android.datatransport.runtime;

public abstract class TransportContext {
    public abstract String getBackendName();
}
