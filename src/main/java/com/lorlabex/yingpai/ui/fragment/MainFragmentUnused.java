// Out of the build: the event-bus registration that the minifier inlined into MainFragment (otto's
// Bus.register / Bus.unregister, reaching into the bus's private state under the internal names hc.*).
// MainFragment calls the served otto Bus instead; these lines are kept here unchanged.
package com.lorlabex.yingpai.ui.fragment;

import hc.EventBus;
import hc.EventFinder;
import hc.d_2;
import hc.e_2;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Adds this object's producers and handlers to an EventBus and removes them again, working
 * directly on the bus's producersByType and handlersByType maps.
 */
final class MainFragmentUnused {
    /**
     * Adds producers first and refuses a type that already has one, then adds handlers by type.
     * Finally, each newly added handler receives values from any producer whose d is set.
     * Registering the same object twice throws at the first duplicate.
     */
    void register(EventBus bus) {
        bus.enforcer.enforce(bus);
        HashMap producers = (HashMap) ((EventFinder.Finder) bus.finder).findProducers(this);
        for (Class type : (Set<Class>) producers.keySet()) {
            e_2 producer = (e_2) producers.get(type);
            // putIfAbsent checks and inserts in one step, so two producers for the same type
            // cannot both be stored.
            e_2 previousProducer = bus.producersByType.putIfAbsent(type, producer);
            if (previousProducer != null) {
                throw new IllegalArgumentException("Producer method for type " + type + " found on type "
                        + String.valueOf(producer.a.getClass()) + ", but already registered by type "
                        + String.valueOf(previousProducer.a.getClass()) + ".");
            }
            Set<d_2> handlers = bus.handlersByType.get(type);
            if (handlers != null && !handlers.isEmpty()) {
                for (d_2 handler : handlers) {
                    // Handlers already waiting on this type receive the new producer's result at
                    // once.
                    bus.dispatchProducerResult(handler, producer);
                }
            }
        }
        HashMap foundHandlers = (HashMap) ((EventFinder.Finder) bus.finder).findHandlers(this);
        for (Class type : (Set<Class>) foundHandlers.keySet()) {
            Set handlers = bus.handlersByType.get(type);
            if (handlers == null) {
                handlers = new CopyOnWriteArraySet<>();
                // When two registrations create the set at the same time, putIfAbsent keeps the
                // first, and the other adopts it, so no handler ends up in a discarded set.
                Set<d_2> existingHandlers = bus.handlersByType.putIfAbsent(type, handlers);
                if (existingHandlers != null) {
                    handlers = existingHandlers;
                }
            }
            // addAll returns false only when every found handler was already present, which is
            // reported as a repeat registration.
            if (!handlers.addAll((Set) foundHandlers.get(type))) {
                throw new IllegalArgumentException("Object already registered.");
            }
        }
        // Deliver already produced values to the newly registered handlers
        for (Map.Entry entry : (Set<Map.Entry>) foundHandlers.entrySet()) {
            Class type = (Class) entry.getKey();
            e_2 producer = bus.producersByType.get(type);
            if (producer != null && producer.d) {
                for (d_2 handler : (Set<d_2>) entry.getValue()) {
                    // Re-checking d on each pass stops delivery once the producer is switched off
                    // partway through; handlers whose d is false are skipped.
                    if (!producer.d) {
                        break;
                    }
                    if (handler.d) {
                        bus.dispatchProducerResult(handler, producer);
                    }
                }
            }
        }
    }

    /**
     * Each found producer must equal the one registered for its type, and each found handler set
     * must be contained in the registered set, or the call throws. Types handled before that throw
     * stay removed. Matched entries get d = false as they are removed.
     */
    void unregister(EventBus bus) {
        bus.enforcer.enforce(bus);
        for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) ((EventFinder.Finder) bus.finder).findProducers(this)).entrySet()) {
            Class type = (Class) entry.getKey();
            e_2 registeredProducer = bus.producersByType.get(type);
            e_2 producer = (e_2) entry.getValue();
            if (producer == null || !producer.equals(registeredProducer)) {
                throw new IllegalArgumentException("Missing event producer for an annotated method. Is "
                        + String.valueOf(MainFragment.class) + " registered?");
            }
            bus.producersByType.remove(type).d = false;
        }
        for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) ((EventFinder.Finder) bus.finder).findHandlers(this)).entrySet()) {
            Class type = (Class) entry.getKey();
            Set<d_2> registeredHandlers = bus.handlersByType.get(type);
            Collection handlers = (Collection) entry.getValue();
            if (registeredHandlers == null || !registeredHandlers.containsAll(handlers)) {
                throw new IllegalArgumentException("Missing event handler for an annotated method. Is "
                        + String.valueOf(MainFragment.class) + " registered?");
            }
            for (d_2 handler : registeredHandlers) {
                if (handlers.contains(handler)) {
                    handler.d = false;
                }
            }
            registeredHandlers.removeAll(handlers);
        }
    }
}
