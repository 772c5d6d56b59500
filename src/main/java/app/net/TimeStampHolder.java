package app.net;

import android.os.SystemClock;

import app.network.SigningInterceptor;
import app.util.Prefs;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TimeStampHolder extends SigningInterceptor {
    public static final Timing companion = new Timing(null);

    public static final class Timing {
        public Timing(DefaultConstructorMarker marker) {
        }

        // Current server time in seconds, derived from the stored server time and the uptime at which it was stored
        public final long elapsedSeconds() {
            Prefs storage = Prefs.INSTANCE;
            // With nothing stored, both defaults are the current clock and uptime, so the result
            // is the device time.
            long timestamp = storage.getLong("timestamp", System.currentTimeMillis());
            long uptime = storage.getLong("uptime", SystemClock.uptimeMillis());
            // Stored 5000 ms at uptime 1000, now uptime 4000: (4000 - 1000 + 5000) / 1000 = 8
            // seconds.
            return (SystemClock.uptimeMillis() - uptime + timestamp) / 1000;
        }
    }
}
