package com.lorlabex.yingpai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.transport.runtime.EventScheduler;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The log scheduler (DispatchRunnable kind 0) tells its callback how scheduling went. */
public class EventSchedulerTest {
    private final List<String> done = new ArrayList<>();
    private final List<Exception> outcomes = new ArrayList<>();
    private final EventInternal event = new EventInternal() {};
    private final TransportContext context = new TransportContext() {
        @Override
        public String getBackendName() {
            return "cct";
        }
    };

    private EventScheduler scheduler(boolean registered) {
        return new EventScheduler(Runnable::run,
                name -> registered ? e -> e : null,
                (ctx, attempt) -> done.add("scheduled " + ctx.getBackendName() + " " + attempt),
                (ctx, e) -> { done.add(e == event ? "stored" : "other"); return null; },
                new SynchronizationGuard() {
                    @Override
                    public <T> T runCriticalSection(CriticalSection<T> section) {
                        done.add("locked");
                        return section.execute();
                    }
                });
    }

    @Test
    public void scheduledEventIsStoredAndReported() {
        scheduler(true).schedule(context, event, outcomes::add);
        assertEquals(List.of("locked", "stored", "scheduled cct 1"), done);
        assertEquals(1, outcomes.size());
        assertNull(outcomes.get(0));
    }

    @Test
    public void unregisteredBackendIsReportedAsError() {
        scheduler(false).schedule(context, event, outcomes::add);
        assertTrue(done.isEmpty());
        assertEquals(1, outcomes.size());
        assertTrue(outcomes.get(0) instanceof IllegalArgumentException);
    }
}
