/*
 * Creates camera characteristic keys under vendor-specific names, which callers can use to query
 * CameraCharacteristics. Only two of the three keys are kept in static fields, and all of them are
 * built once when the class loads.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

import androidx.annotation.NonNull;

public final class SamsungCameraKeys extends EmptyMarker2 {
    @NonNull
    public static final CameraCharacteristics.Key<Boolean> pafAvailableMode;

    @NonNull
    public static final CameraCharacteristics.Key<int[]> opticalStabilizationMode;

    static {
        CameraKeyFactory.createCameraCharacteristicsKey("samsung.android.control.meteringAvailableMode", int[].class);
        // Boolean.TYPE is the primitive boolean class, used here as the key's value type.
        pafAvailableMode = CameraKeyFactory.createCameraCharacteristicsKey("samsung.android.control.pafAvailableMode", Boolean.TYPE);
        opticalStabilizationMode = CameraKeyFactory.createCameraCharacteristicsKey("samsung.android.lens.info.availableOpticalStabilizationOperationMode", int[].class);
    }
}
