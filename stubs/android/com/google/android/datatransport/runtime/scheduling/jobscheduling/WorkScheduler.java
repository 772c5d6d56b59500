// Stand-in for Google datatransport (transport-api / transport-runtime), which no registry here serves:
// schedules the upload work for a context.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;

public interface WorkScheduler {
    void schedule(TransportContext transportContext, int attemptNumber);
}
