// Stand-in for Google datatransport (transport-api / transport-runtime), which no registry here serves:
// runs a critical section under the event store's lock.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    <T> T runCriticalSection(CriticalSection<T> criticalSection);

    interface CriticalSection<T> {
        T execute();
    }
}
