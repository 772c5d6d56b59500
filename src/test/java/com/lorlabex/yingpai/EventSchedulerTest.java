/*
 * Unit test of the outcome EventScheduler.schedule reports to its callback: null when the backend
 * lookup finds a backend, and an IllegalArgumentException when the lookup returns null. The
 * executor Runnable::run runs work on the calling thread, so both callbacks have arrived by the
 * time schedule returns and can be checked right after.
 */
package com.lorlabex.yingpai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.transport.runtime.EventScheduler;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.BackendRequest;
import com.google.android.datatransport.runtime.backends.BackendResponse;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The log scheduler (DispatchRunnable kind 0) tells its callback how scheduling went. */
public class EventSchedulerTest {
    /**
     * Shared by both schedulers, so the entries follow the order of the two schedule calls.
     */
    private final List<Exception> outcomes = new ArrayList<>();
    private final TransportContext context = TransportContext.builder().setBackendName("cct").build();

    private final TransportBackend backend = new TransportBackend() {
        @Override
        public EventInternal decorate(EventInternal event) {
            return event;
        }

        @Override
        public BackendResponse send(BackendRequest request) {
            return BackendResponse.ok(0);
        }
    };

    private EventScheduler scheduler(boolean registered) {
        // The registry lambda ignores the backend name and answers only by the registered flag;
        // two dependencies are passed as null.
        return new EventScheduler(Runnable::run, name -> registered ? backend : null, null, null,
                new SynchronizationGuard() {
                    @Override
                    public <T> T runCriticalSection(CriticalSection<T> section) {
                        // This guard never runs the section it is given and returns null, so
                        // nothing inside a critical section takes effect; the test looks only at
                        // the callback.
                        return null;
                    }
                });
    }

    @Test
    public void callbackHearsSuccessAndUnregisteredBackend() {
        scheduler(true).schedule(context, null, outcomes::add);
        scheduler(false).schedule(context, null, outcomes::add);
        // Exactly two entries, one per call, so each schedule reports once.
        assertEquals(2, outcomes.size());
        assertNull(outcomes.get(0));
        assertTrue(outcomes.get(1) instanceof IllegalArgumentException);
    }
}
