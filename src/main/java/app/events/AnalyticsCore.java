/*
 * Holds a process-wide EventHandler reference in a volatile static field and rejects a null
 * ServiceWrapper at construction.
 */
package app.events;

import app.deeplink.ServiceWrapper;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public class AnalyticsCore implements EventHandler {
    public static volatile EventHandler instance;

    public AnalyticsCore(ServiceWrapper params) {
        Objects.requireNonNull(params, "null reference");
        new ConcurrentHashMap<>();
    }

}
