/*
 * Result handler that ApiDsl attaches to the server-time request. It ignores its argument. Once it
 * runs, TimeStampHolder.Timing.elapsedSeconds yields device wall time in seconds until a server
 * time is stored again.
 */
package app.net;

import android.os.SystemClock;

import app.network.Callback;
import app.util.Prefs;

public final class TimeSyncCallback implements Callback {
    public static final TimeSyncCallback INSTANCE = new TimeSyncCallback();

    // Resets the stored clock reference to the device time
    @Override
    public final void onResult(Object obj) {
        Prefs storage = Prefs.INSTANCE;
        storage.putLong("timestamp", System.currentTimeMillis());
        storage.putLong("uptime", SystemClock.uptimeMillis());
    }
}
