/*
 * Listener for autofocus start, stop and failure; the start and stop events may pass null focus
 * areas.
 */
package unnamed;

import android.graphics.Rect;

import androidx.annotation.Nullable;

public interface CameraAutofocusCallback {

    void onAutofocusStarted(@Nullable Rect[] focusingAreas);

    void onAutofocusStopped(@Nullable Rect[] focusingAreas);

    void onAutofocusFailed();
}
