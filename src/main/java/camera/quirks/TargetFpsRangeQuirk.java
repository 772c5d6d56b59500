/*
 * Picks, from a camera's advertised target fps ranges, the range whose upper bound is 30 and whose
 * lower bound is lowest. fpsRange stays null when no ranges are reported or none reaches 30.
 */
package camera.quirks;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Range;

import androidx.camera.core.impl.Quirk;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;

public class TargetFpsRangeQuirk implements Quirk {
    public final Range<Integer> fpsRange;

    public TargetFpsRangeQuirk(CameraCharacteristicsCompat characteristics) {
        Range[] ranges = characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
        Range best = null;
        if (ranges != null && ranges.length != 0) {
            // Bounds of 1000 or more are scaled down to fps; the 30 fps range with the lowest lower bound wins.
            for (Range range : ranges) {
                // For example, [15000, 30000] becomes [15, 30] and beats [24, 30] because 15 is
                // less than 24. A bound below 1000, such as 999, is kept as is.
                Range normalized = new Range(Integer.valueOf(((Integer) range.getLower()).intValue() >= 1000 ? ((Integer) range.getLower()).intValue() / 1000 : ((Integer) range.getLower()).intValue()), Integer.valueOf(((Integer) range.getUpper()).intValue() >= 1000 ? ((Integer) range.getUpper()).intValue() / 1000 : ((Integer) range.getUpper()).intValue()));
                if (((Integer) normalized.getUpper()).intValue() == 30) {
                    // The comparison is strict, so when two lower bounds are equal the earlier
                    // range is kept.
                    if (best == null || ((Integer) normalized.getLower()).intValue() < ((Integer) best.getLower()).intValue()) {
                        best = normalized;
                    }
                }
            }
        }
        this.fpsRange = best;
    }
}
