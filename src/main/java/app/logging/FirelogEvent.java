package app.logging;

import app.transport.Transport;

public final class FirelogEvent {
    public FirelogEvent(Transport transport) {
        // The library-merged body (a Firelog logger's setup) is kept out of the build in
        // FirelogEventUnused.java.
    }
}
