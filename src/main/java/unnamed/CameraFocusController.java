/*
 * Declares the operations a camera focus controller offers: starting and stopping preview, setting
 * possibly null focus areas, locking, unlocking, cancelling and querying focus, taking pictures
 * and attaching a possibly null Camera.
 */
package unnamed;

import android.graphics.Rect;
import android.hardware.Camera;

import androidx.annotation.Nullable;

public interface CameraFocusController {

  void startPreview();

  void stopPreview();

  boolean isAutoFocusEnabled();

  boolean isMeteringSupported();

  boolean isReady();

  void setFocusAreas(@Nullable Rect[] focusArea);

  void lockFocus();

  void unlockFocus();

  void takePicture();

  void cancelFocus();

  boolean isFocusing();

  void setAutoFocus(boolean autoFocus);

  void setCamera(@Nullable Camera camera);
}
