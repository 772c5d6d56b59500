package app.events;

import app.events.api.Event;
import app.events.api.EventCallback;

import java.util.Objects;

public final class NullEventListener implements EventCallback {
    /**
     * Shared single instance, since the class holds no state.
     */
    public static final NullEventListener INSTANCE = new NullEventListener();

    @Override
    public final void onEvent(Event event) {
        Objects.requireNonNull(event);
        Objects.requireNonNull(null);
        throw null;
    }
}
