/*
 * Supplies transport work objects on request and chooses what to build by kind. For kind 0, get
 * asks its four providers for a context, event storage, a work config and an auxiliary service,
 * then builds a ContextWorkScheduler. For any other kind, it asks them for an executor, event
 * storage, a work scheduler and a synchronizer, then builds a WorkInitializer. Each call builds a
 * new object from fresh provider results.
 */
package app.transport.runtime;

import android.content.Context;
import android.util.SparseArray;

import app.collection.ObjectMap;
import app.collection.SizedArray;
import app.inject.InstanceProvider;
import app.transport.persistence.EventStorage;
import app.transport.support.AuxiliaryService;
import app.transport.sync.Synchronizer;
import app.transport.work.ContextWorkScheduler;
import app.transport.work.WorkConfig;
import app.transport.work.WorkInitializer;
import app.transport.work.WorkScheduler;

import java.util.concurrent.Executor;

public class ServiceFactory implements InstanceProvider {
    /**
     * 0 selects the ContextWorkScheduler branch of get, and every other value selects the
     * WorkInitializer branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                // Providers are asked in field order, first through fourth.
                Context context = (Context) ((InstanceProvider) this.first).get();
                EventStorage storage = (EventStorage) ((InstanceProvider) this.second).get();
                WorkConfig config = (WorkConfig) ((InstanceProvider) this.third).get();
                // fetched but not passed on
                AuxiliaryService auxiliaryService = (AuxiliaryService) ((InstanceProvider) this.fourth).get();
                return new ContextWorkScheduler(context, storage, config);
            default:
                return new WorkInitializer((Executor) ((InstanceProvider) this.first).get(), (EventStorage) ((InstanceProvider) this.second).get(), (WorkScheduler) ((InstanceProvider) this.third).get(), (Synchronizer) ((InstanceProvider) this.fourth).get());
        }
    }

    /**
     * What each provider must supply depends on kind; the providers are stored untyped and cast
     * back in get.
     */
    public ServiceFactory(InstanceProvider firstProvider, InstanceProvider secondProvider, InstanceProvider thirdProvider, InstanceProvider fourthProvider, int i) {
        this.kind = i;
        this.first = firstProvider;
        this.second = secondProvider;
        this.third = thirdProvider;
        this.fourth = fourthProvider;
    }

    /**
     * Sets kind 2, which falls to get's default branch, and fills the fields with new collections
     * instead of providers; the SizedArray is constructed with 10.
     */
    public ServiceFactory() {
        this.kind = 2;
        this.first = new ObjectMap();
        this.second = new SparseArray();
        this.third = new SizedArray(10);
        this.fourth = new ObjectMap();
    }
}
