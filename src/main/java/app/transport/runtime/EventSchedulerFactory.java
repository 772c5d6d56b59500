/*
 * Builds EventScheduler instances for dependency injection by pulling each dependency from its own
 * provider. get asks every provider at call time and constructs a new scheduler on each call, so
 * whether dependencies are shared depends on those providers.
 */
package app.transport.runtime;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import javax.inject.Provider;

import java.util.concurrent.Executor;

public final class EventSchedulerFactory implements Provider {
    public final Provider<Executor> executorProvider;
    public final Provider<BackendRegistry> backendsProvider;
    public final Provider<WorkScheduler> storeProvider;
    public final Provider<EventStore> guardProvider;
    public final Provider<SynchronizationGuard> senderProvider;

    @Override
    public Object get() {
        // Passes the executor, registry, WorkScheduler, EventStore and SynchronizationGuard in the
        // order EventScheduler's constructor takes them; the return type is Object because
        // Provider is used raw.
        return new EventScheduler(this.executorProvider.get(), this.backendsProvider.get(), this.storeProvider.get(), this.guardProvider.get(), this.senderProvider.get());
    }

    public EventSchedulerFactory(Provider<Executor> executorProvider, Provider<BackendRegistry> backendsProvider, Provider<WorkScheduler> mStoreProvider, Provider<EventStore> guardProvider, Provider<SynchronizationGuard> senderProvider) {
        this.executorProvider = executorProvider;
        this.backendsProvider = backendsProvider;
        this.storeProvider = mStoreProvider;
        this.guardProvider = guardProvider;
        this.senderProvider = senderProvider;
    }
}
