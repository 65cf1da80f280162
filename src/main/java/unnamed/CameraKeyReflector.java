package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;

import androidx.annotation.NonNull;

/**
 * Makes camera2 metadata keys for vendor-specific names (keys the framework does not declare).
 * The arguments are {name, value type, kind}: kind 1 gives a CaptureRequest.Key, kind 0 a
 * CameraCharacteristics.Key.
 */
public final class CameraKeyReflector {

    private CameraKeyReflector() {
    }

    @NonNull
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object create(@NonNull Object[] args) {
        String name = (String) args[0];
        Class type = (Class) args[1];
        int kind = (Integer) args[2];
        if (kind == 1) {
            return new CaptureRequest.Key(name, type);
        }
        if (kind == 0) {
            return new CameraCharacteristics.Key(name, type);
        }
        throw new IllegalArgumentException("Unknown camera key kind " + kind);
    }
}
