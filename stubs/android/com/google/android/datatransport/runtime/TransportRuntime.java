// Stand-in for Google datatransport (transport-api / transport-runtime), which no registry here serves:
// the runtime's entry class; only its name is used here (as a logger name).
package com.google.android.datatransport.runtime;

public class TransportRuntime {
}
