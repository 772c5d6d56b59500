package core.compat;

import android.os.Build;

/**
 * Compatibility wrapper for detecting the current SDK version.
 */
public class SdkVersionChecks {

    /** True on API 31 and up, or on a pre-release build whose codename is "S" or later. */
    public static boolean isAtLeastS() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return true;
        }
        String codename = Build.VERSION.CODENAME;
        // Release builds report "REL"; otherwise codenames compare as strings, so "T" counts as S
        // or later.
        return "REL".equals(codename) ? false : codename.compareTo("S") >= 0;
    }
}
