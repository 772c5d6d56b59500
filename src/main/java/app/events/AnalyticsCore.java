package app.events;

import com.google.firebase.analytics.connector.AnalyticsConnector;

import app.deeplink.ServiceWrapper;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public class AnalyticsCore implements AnalyticsConnector {
    /**
     * Volatile, so a handler stored by one thread is seen by others.
     */
    public static volatile AnalyticsConnector instance;

    public AnalyticsCore(ServiceWrapper params) {
        // Construction fails with NullPointerException when params is null.
        Objects.requireNonNull(params, "null reference");
        new ConcurrentHashMap<>();
    }

}
