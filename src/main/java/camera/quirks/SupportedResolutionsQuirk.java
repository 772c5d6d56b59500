/*
 * Captures a camera's output sizes once, at construction, from its stream configuration map. It
 * stores them in a fixed-size list, or in an empty list when the map or the sizes are missing.
 */
package camera.quirks;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.util.Size;

import androidx.camera.core.Logger;

import androidx.camera.core.impl.Quirk;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;

public class SupportedResolutionsQuirk implements Quirk {
    public final List<Size> supportedResolutions;

    public SupportedResolutionsQuirk(CameraCharacteristicsCompat characteristics) {
        Size[] sizes;
        StreamConfigurationMap streamConfigurationMap = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        // A missing map is only logged. Construction continues and ends with an empty list.
        if (streamConfigurationMap == null) {
            Logger.e("CamcorderProfileResolutionQuirk", "StreamConfigurationMap is null");
        }
        // Below SDK 23 the sizes are queried for SurfaceTexture; from SDK 23 on they are queried
        // for format 34.
        if (Build.VERSION.SDK_INT < 23) {
            if (streamConfigurationMap != null) {
                sizes = streamConfigurationMap.getOutputSizes(SurfaceTexture.class);
            } else {
                sizes = null;
            }
        } else if (streamConfigurationMap != null) {
            sizes = streamConfigurationMap.getOutputSizes(34);
        } else {
            sizes = null;
        }
        // The array is cloned before wrapping, so the list does not share the array returned by
        // the map.
        this.supportedResolutions = sizes != null ? Arrays.asList((Size[]) sizes.clone()) : Collections.emptyList();
        Logger.d("CamcorderProfileResolutionQuirk", "mSupportedResolutions = " + this.supportedResolutions);
    }
}
