/*
 * Quirk holding an uppercase model list that QuirkRegistry checks against the uppercased build
 * model.
 */
package camera.quirks;

import androidx.camera.core.impl.Quirk;

import java.util.Arrays;
import java.util.List;

public class Nexus4Quirk implements Quirk {
    public static final List<String> models = Arrays.asList(new String[]{"NEXUS 4"});
}
