package camera.quirks;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import l0.d_2;

public final class ListedDeviceQuirkSet implements d_2 {
    /**
     * Entries are lowercase, and HashSet lookups are case-sensitive.
     */
    public static final Set<String> affectedModels = new HashSet(Arrays.asList(new String[]{"heroqltevzw", "heroqltetmo"}));
}
