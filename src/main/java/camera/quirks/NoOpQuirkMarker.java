/*
 * Empty marker class that only implements OnePixelShiftQuirk and adds no members.
 */
package camera.quirks;

import androidx.camera.core.internal.compat.quirk.OnePixelShiftQuirk;

public final class NoOpQuirkMarker implements OnePixelShiftQuirk {
}
