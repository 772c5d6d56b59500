package camera.quirks;

import f0.g1_2;

import java.util.Arrays;
import java.util.List;

public class Nexus4Quirk implements g1_2 {
    /**
     * QuirkRegistry compares this uppercase entry against Build.MODEL uppercased with Locale.US.
     */
    public static final List<String> models = Arrays.asList(new String[]{"NEXUS 4"});
}
