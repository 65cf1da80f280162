/*
 * Adds a main-thread notice that camera permission was denied to the camera preview callbacks.
 */
package unnamed;

import android.annotation.TargetApi;

import androidx.annotation.MainThread;

@MainThread
public interface CameraPermissionListener extends CameraPreviewListener {


    @TargetApi(23)
    void onCameraPermissionDenied();
}
