/*
 * Empty Quirk implementation with no members, usable only as a type marker.
 */
package camera.quirks;

import androidx.camera.core.impl.Quirk;

public class QuirkMarker implements Quirk {
}
