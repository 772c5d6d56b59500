package app.platform;

import android.os.Build;

/** Stand-in for a Play-services platform-version helper (not served here). */
public final class Platform {
    private Platform() {
    }

    /** Instant apps are answered by the platform from Android 8.0 (API 26) on. */
    public static boolean hasInstantAppSupport() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
