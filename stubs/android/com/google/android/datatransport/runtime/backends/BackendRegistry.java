// Stand-in for Google datatransport (transport-api / transport-runtime), which no registry here serves:
// looks up the backend registered under a name (null when none is).
package com.google.android.datatransport.runtime.backends;

public interface BackendRegistry {
    TransportBackend get(String backendName);
}
