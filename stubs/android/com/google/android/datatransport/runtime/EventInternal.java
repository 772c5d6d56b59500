// Stand-in for Google datatransport (transport-api / transport-runtime), which no registry here serves:
// an event as the runtime carries it.
package com.google.android.datatransport.runtime;

public abstract class EventInternal {
}
