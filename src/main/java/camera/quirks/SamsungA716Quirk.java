/*
 * Empty Quirk marker; QuirkRegistry adds it when the manufacturer and the model prefix match.
 */
package camera.quirks;

import androidx.camera.core.impl.Quirk;

public class SamsungA716Quirk implements Quirk {
}
