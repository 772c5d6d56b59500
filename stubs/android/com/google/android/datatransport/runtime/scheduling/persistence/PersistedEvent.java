// Stand-in for Google datatransport (transport-api / transport-runtime), which no registry here serves:
// an event as stored (what EventStore.persist returns).
package com.google.android.datatransport.runtime.scheduling.persistence;

public abstract class PersistedEvent {
}
