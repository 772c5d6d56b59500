/*
 * Exposes one shared Firebase EventHandler through INSTANCE, and its handle method first rejects a
 * null event with a NullPointerException.
 */
package app.events;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

import java.util.Objects;

public final class NullEventListener implements EventHandler {
    public static final NullEventListener INSTANCE = new NullEventListener();

    @Override
    public final void handle(Event event) {
        Objects.requireNonNull(event);
        Objects.requireNonNull(null);
        throw null;
    }
}
