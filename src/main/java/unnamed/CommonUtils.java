package unnamed;

import android.graphics.RectF;

import androidx.annotation.NonNull;

/**
 * Checks shared by the camera-frame classes.
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    /**
     * A region of a frame is given relative to the frame: it must lie within the unit square and
     * must not be empty.
     */
    public static void validateRect(@NonNull RectF rect) {
        if (rect.left < 0f || rect.top < 0f || rect.right > 1f || rect.bottom > 1f) {
            throw new IllegalArgumentException("Region " + rect + " must lie within the unit square (0, 0, 1, 1)");
        }
        if (rect.isEmpty()) {
            throw new IllegalArgumentException("Region " + rect + " must not be empty");
        }
    }
}
