package app.transport.runtime;

import app.inject.InstanceProvider;
import app.transport.backend.BackendRegistry;
import app.transport.persistence.EventStorage;
import app.transport.sync.Synchronizer;
import app.transport.work.WorkScheduler;

import java.util.concurrent.Executor;

/**
 * Each get() builds a new EventScheduler and asks every provider for its dependency again.
 */
public final class EventSchedulerFactory implements InstanceProvider {
    public final InstanceProvider<Executor> executorProvider;
    public final InstanceProvider<BackendRegistry> backendsProvider;
    public final InstanceProvider<WorkScheduler> storeProvider;
    public final InstanceProvider<EventStorage> guardProvider;
    public final InstanceProvider<Synchronizer> senderProvider;

    @Override
    public Object get() {
        // The providers are called in the order of the EventScheduler parameters: executor,
        // backends, store, guard, sender.
        return new EventScheduler(this.executorProvider.get(), this.backendsProvider.get(), this.storeProvider.get(), this.guardProvider.get(), this.senderProvider.get());
    }

    public EventSchedulerFactory(InstanceProvider<Executor> executorProvider, InstanceProvider<BackendRegistry> backendsProvider, InstanceProvider<WorkScheduler> mStoreProvider, InstanceProvider<EventStorage> guardProvider, InstanceProvider<Synchronizer> senderProvider) {
        this.executorProvider = executorProvider;
        this.backendsProvider = backendsProvider;
        this.storeProvider = mStoreProvider;
        this.guardProvider = guardProvider;
        this.senderProvider = senderProvider;
    }
}
