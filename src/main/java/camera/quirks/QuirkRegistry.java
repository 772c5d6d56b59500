/*
 * Decides once, at class initialisation, which quirks apply to the running device. It tests build
 * manufacturer, brand, model, device and SDK level against each quirk class's own lists or checks,
 * then stores the matches in a static h1_2. getQuirk passes a class lookup on to that holder.
 * Build values that change later are never re-read.
 */
package camera.quirks;

import android.os.Build;
import android.util.Pair;

import f0.g1_2;
import f0.h1_2;

import java.util.ArrayList;
import java.util.Locale;

public class QuirkRegistry {
    public static final h1_2 quirks;

    // Collects the quirks that apply to the current device.
    static {
        ArrayList quirkList = new ArrayList();
        if (GoogleModelQuirk.models.contains(Build.MODEL)) {
            String manufacturer = Build.MANUFACTURER;
            // On top of the model match, this needs an exact-case manufacturer string and SDK 26
            // or higher.
            if ("Google".equals(manufacturer) && Build.VERSION.SDK_INT >= 26) {
                quirkList.add(new GoogleModelQuirk());
            }
        }
        if (DeviceCheckQuirk.isAffectedDevice()) {
            quirkList.add(new DeviceCheckQuirk());
        }
        if ("GOOGLE".equalsIgnoreCase(Build.BRAND)) {
            if (Build.VERSION.SDK_INT < 23) {
                // Applies only below SDK 23. The model is uppercased with Locale.US before the
                // lookup, so the list must hold uppercase entries.
                if (Nexus4Quirk.models.contains(Build.MODEL.toUpperCase(Locale.US))) {
                    quirkList.add(new Nexus4Quirk());
                }
            }
        }
        if (DeviceGroupQuirk.isInSecondGroup() || DeviceGroupQuirk.isInThirdGroup() || DeviceGroupQuirk.isInFirstGroup()) {
            quirkList.add(new DeviceGroupQuirk());
        }
        if (NavigationHelperKt.models.contains(Build.MODEL.toUpperCase(Locale.US))) {
            quirkList.add(new NavigationHelperKt());
        }
        // The device name is lowercased with the default locale here, unlike the other checks,
        // which use Locale.US.
        if ("Google".equals(Build.MANUFACTURER) && GoogleDeviceQuirk.devices.contains(Build.DEVICE.toLowerCase(Locale.getDefault()))) {
            quirkList.add(new GoogleDeviceQuirk());
        }
        if ("SAMSUNG".equals(Build.MANUFACTURER.toUpperCase(Locale.US))) {
            // This is a prefix match, so any model beginning with SM-A716 qualifies, for example
            // SM-A716U.
            if (Build.MODEL.toUpperCase(Locale.US).startsWith("SM-A716")) {
                quirkList.add(new SamsungA716Quirk());
            }
        }
        if (TwoGroupDeviceQuirk.isInFirstGroup() || TwoGroupDeviceQuirk.isInSecondGroup()) {
            quirkList.add(new TwoGroupDeviceQuirk());
        }
        if (ManufacturerModelQuirk.affectedDevices.contains(new Pair(Build.MANUFACTURER.toLowerCase(Locale.US), Build.MODEL.toLowerCase(Locale.US)))) {
            quirkList.add(new ManufacturerModelQuirk());
        }
        if (TaskHostFragment.isAffectedDevice()) {
            quirkList.add(new TaskHostFragment());
        }
        quirks = new h1_2(quirkList, 0);
    }

    public static <T extends g1_2> T getQuirk(Class<T> quirkClass) {
        // The value returned by e is cast to T without a check.
        return (T) quirks.e(quirkClass);
    }
}
