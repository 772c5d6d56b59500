/*
 * Quirk marker carrying a static set of device identifier strings. Because the set is a HashSet of
 * strings, lookups need an exact, case-sensitive match.
 */
package camera.quirks;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import androidx.camera.core.internal.compat.quirk.SoftwareJpegEncodingPreferredQuirk;

public final class ListedDeviceQuirkSet implements SoftwareJpegEncodingPreferredQuirk {
    public static final Set<String> affectedModels = new HashSet(Arrays.asList(new String[]{"heroqltevzw", "heroqltetmo"}));
}
