package dimens;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Converts dp and sp values to pixels with the display metrics of the device.
 */
public final class DimenUtils {
    private DimenUtils() {
    }

    public static float dpToPx(Number dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.floatValue(), Resources.getSystem().getDisplayMetrics());
    }

    public static float dp(Number dp) {
        return dpToPx(dp);
    }

    public static float spToPx(Number sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.floatValue(), Resources.getSystem().getDisplayMetrics());
    }

    public static float sp(Number sp) {
        return spToPx(sp);
    }
}
