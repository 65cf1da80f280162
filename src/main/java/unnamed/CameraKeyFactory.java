package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Builds camera2 keys by reflection. Each method returns null rather than throwing, so callers
 * must check the result.
 */
public final class CameraKeyFactory {

    /**
     * Use this function to create {@link CaptureRequest.Key} for camera. See {@link
     * android.hardware.camera2.CaptureRequest.Builder}
     *
     * @param keyName key name
     * @param clazz value type of the key
     * @return the new key, or null if it could not be created
     */
    @Nullable
    public static <T> CaptureRequest.Key<T> createCameraKey(
            @NonNull String keyName, @NonNull Class<T> clazz) {
        CaptureRequest.Key<T> key = null;
        // Wraps clazz so its type can be passed as the second element of the reflective argument
        // array.
        KeyTypeHolder typeReference = new KeyTypeHolder.ForClass<>(clazz);

        // When JsonUtils reports unavailable, no creation is tried and null is returned.
        if (JsonUtils.isAvailable()) {
            try {
                // The last element selects the key kind: 1 for a capture request key
                key = (CaptureRequest.Key<T>) CameraKeyReflector.create(
                        new Object[] {keyName, typeReference.type, 1});
            } catch (Exception e) {
                // Any failure is logged and swallowed; key stays null.
                Logger4.error(CameraKeyFactory.class, e, "Failed to create Camera Key");
            }
        }

        return key;
    }

    /**
     * Use this function to create {@link CameraCharacteristics.Key} for camera. See {@link
     * android.hardware.camera2.CameraCharacteristics}
     *
     * @param keyName key name
     * @param clazz value type of the key
     * @return the new CameraCharacteristics Key, or null if it could not be created
     */
    @Nullable
    public static <T> CameraCharacteristics.Key<T> createCameraCharacteristicsKey(
            @NonNull String keyName, @NonNull Class<T> clazz) {
        CameraCharacteristics.Key<T> key = null;
        KeyTypeHolder typeReference = new KeyTypeHolder.ForClass<>(clazz);

        // Same guard as above: no attempt unless JsonUtils is available.
        if (JsonUtils.isAvailable()) {
            try {
                // The last element selects the key kind: 0 for a characteristics key
                key =
                        (CameraCharacteristics.Key<T>) CameraKeyReflector.create(
                                new Object[] {keyName, typeReference.type, 0});
            } catch (Exception e) {
                // The failure is logged and null is returned, never the exception.
                Logger4.error(CameraKeyFactory.class, e, "Fail to create Camera Key.");
            }
        }

        return key;
    }
}
