// Stand-in for Google datatransport (transport-api / transport-runtime), which no registry here serves:
// the callback a scheduler reports the outcome of scheduling an event to (null error = scheduled).
package com.google.android.datatransport;

public interface TransportScheduleCallback {
    void onSchedule(Exception error);
}
