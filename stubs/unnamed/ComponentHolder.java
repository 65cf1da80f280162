/*
 * Stand-in for BlinkID's legacy camera holder: the opened android.hardware.Camera device with its
 * focus controller. This build has no camera layer, so no camera is ever opened here: camera stays
 * null and frame-buffer requests are logged and dropped (CameraBufferRequest).
 */
package unnamed;

import android.hardware.Camera;

import androidx.annotation.Nullable;

@SuppressWarnings("deprecation")
public class ComponentHolder {
    /** The opened camera; null, as there is no camera. */
    @Nullable
    public Camera camera;
    /** Set once the camera has been released. */
    public boolean released;
    @Nullable
    public CameraFocusController focusController;
}
