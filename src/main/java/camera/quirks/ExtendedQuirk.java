/*
 * Marker interface that extends Quirk and declares no members of its own.
 */
package camera.quirks;

import androidx.camera.core.impl.Quirk;

public interface ExtendedQuirk extends Quirk {
}
