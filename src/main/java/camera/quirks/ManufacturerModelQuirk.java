/*
 * Quirk holding a static set of manufacturer and model pairs. QuirkRegistry looks up both values
 * lowercased, so entries must be lowercase to match.
 */
package camera.quirks;

import android.util.Pair;

import androidx.camera.core.impl.Quirk;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class ManufacturerModelQuirk implements Quirk {
    public static final Set<Pair<String, String>> affectedDevices = new HashSet(Arrays.asList(new Pair[]{new Pair("sprd", "lemp")}));
}
