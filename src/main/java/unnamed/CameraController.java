/*
 * Declares the camera operations a view drives: opening a camera with options and a callback,
 * starting, pausing, stopping and resetting it, plus flash, zoom, detection regions and frame
 * delivery. Members marked @UiThread are to be called on the main thread.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.annotation.WorkerThread;

import com.microblink.blinkid.hardware.camera.CameraType;

public interface CameraController {

    @WorkerThread
    interface Callback2 {
    }

    void pause();

    void stop();

    @UiThread
    void openCamera(@NonNull Context context, @NonNull CameraOptions cameraOptions, @NonNull Callback2 callback);

    @NonNull
    SurfaceCallbacks getRecognizer();

    void setFrameListener(@NonNull FrameListener frameListener);

    @UiThread
    void toggleFlash();

    int getOrientation();

    @UiThread
    void startCamera(boolean enabled, @NonNull OperationCallback4 callback);

    @UiThread
    boolean isFlashOn();

    @UiThread
    void setDetectionRegions(@Nullable Rect[] regions);

    @UiThread
    void setZoom(float zoom);

    boolean isRunning();

    @Nullable
    @UiThread
    Boolean getTorchState();

    @UiThread
    void reset();

    @Nullable
    CameraType getCameraType();
}
