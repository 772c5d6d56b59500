package camera.quirks;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.util.Size;

import e0.u0;

import f0.g1_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import camera.r_2;

public class SupportedResolutionsQuirk implements g1_2 {
    public final List<Size> supportedResolutions;

    /**
     * supportedResolutions is never null. A missing map gives an empty list.
     */
    public SupportedResolutionsQuirk(r_2 characteristics) {
        Size[] sizes;
        StreamConfigurationMap streamConfigurationMap = characteristics.a(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        if (streamConfigurationMap == null) {
            // This only logs. Construction goes on with no sizes.
            u0.b("CamcorderProfileResolutionQuirk", "StreamConfigurationMap is null");
        }
        // Below API 23, sizes come from SurfaceTexture outputs. From API 23, they come from format
        // 34.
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
        // Arrays.asList wraps the cloned array, so the list is fixed-size and set() writes only to
        // the clone.
        this.supportedResolutions = sizes != null ? Arrays.asList((Size[]) sizes.clone()) : Collections.emptyList();
        u0.a("CamcorderProfileResolutionQuirk", "mSupportedResolutions = " + this.supportedResolutions);
    }
}
