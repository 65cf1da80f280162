package unnamed;

import android.annotation.TargetApi;
import android.os.Build;

import com.microblink.blinkid.hardware.camera.CameraType;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public final class CameraSettings {

	// region Fields

	/**
	 * Type of camera that should be preferred.
	 */
	public CameraType cameraType;

	/**
	 * Starts at -1, which is not a valid zero-based camera index.
	 */
	public int cameraIndex = -1;

	// endregion Fields
}
