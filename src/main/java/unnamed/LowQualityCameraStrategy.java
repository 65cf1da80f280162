/*
 * Picks a camera preview size by scoring each supported size on how far its pixel count and aspect
 * ratio stray from a target. choosePreviewSize returns a preset size when one exists, swaps the
 * requested dimensions in orientation 1, and otherwise hands the width to height ratio to
 * findBestSize.
 */
package unnamed;

import android.hardware.Camera;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.blinkid.hardware.camera.CameraType;

public final class LowQualityCameraStrategy extends BaseCameraStrategy {
    public LowQualityCameraStrategy(@NonNull Camera camera, int i) {
        super(camera, i);
    }

    @Override
    public final void logStrategy() {
        Logger4.log(this, "Using LQ strategy");
    }

    @Override
    public final double scoreSize(Camera.Size size, double aspectRatio, long area, CameraType cameraType) {
        if (!isSizeSupported(size, cameraType)) {
            // Unsupported sizes get the largest possible score.
            return Double.POSITIVE_INFINITY;
        }
        // A ratio miss weighs twice as much as an area miss: 640x480 against aspect 4/3 and area
        // 384000 scores |307200/384000 - 1| * 1000 = 200, plus a ratio penalty of 0.
        double ratioPenalty = Math.abs((((double) size.width) / ((double) size.height)) - aspectRatio) * 2000.0d;
        return Math.abs(((double) size.width) * size.height / area - 1.0d) * 1000.0d + ratioPenalty;
    }

    @Override
    @NonNull
    public final String toString() {
        return "LQ camera strategy";
    }

    @Override
    @Nullable
    public final Camera.Size choosePreviewSize(int width, int height, @NonNull CameraType cameraType) {
        int w = width;
        int h = height;
        if (supportedSizes == null) {
            return null;
        }
        Camera.Size presetSize = findPresetSize(cameraType);
        if (presetSize != null) {
            return presetSize;
        }
        // orientation 1 uses swapped dimensions
        if (CameraSettings.orientation == 1) {
            int swap = h;
            h = w;
            w = swap;
        }
        // For a 1920x1080 request in orientation 1 the ratio passed is 1080/1920 = 0.5625.
        return findBestSize(this.supportedSizes, ((double) w) / ((double) h), 384000L, cameraType);
    }
}
