package unnamed;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

/**
 * All callbacks, inherited ones included, arrive on the main thread, so keep handlers short.
 */
@MainThread
public interface CameraPreviewListener extends CameraAutofocusCallback {

    /**
     * Method called when camera preview has been started. This method is called on UI thread.
     */
    void onCameraPreviewStarted();

    /**
     * Method called when camera preview has been stopped. This method is called on UI thread.
     */
    void onCameraPreviewStopped();

    /**
     * Method called when an error occurs. This method is called on UI thread.
     *
     * @param throwable - details about error
     */
    void onError(@NonNull Throwable throwable);
}
