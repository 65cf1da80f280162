/*
 * Declares the control surface for a document-scanning session built on the BlinkID
 * RecognizerRunnerView: toggles for flash, sound, vibration and autofocus, orientation, the
 * recognition lifecycle from start through finish, builders for the container and overlay around
 * that view, and getters for elapsed time, error info and the several result sets.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.blinkid.view.recognition.RecognizerRunnerView;

public interface BlinkIdScanner {
    /**
     * Its single constant is the value handed to setErrorListener.
     */
    enum ValidationError {
        MANDATORY_FIELD_MISSING
    }

    void setCallback(@NonNull DocumentScanStatus status);

    void setFlashEnabled(boolean enabled);

    void setSoundEnabled(boolean enabled);

    void setVibrationEnabled(boolean enabled);

    void setAutoFocus(boolean enabled);

    @Nullable
    DocumentScanner getErrorInfo();

    long getElapsedTime();

    @NonNull
    RetryDialogContent getFinalResult();

    @NonNull
    RetryDialogContent getScanResult();

    @NonNull
    RetryDialogContent getPrimaryResult();

    @NonNull
    RetryDialogContent getSecondaryResult();

    ViewGroup createContainer(@NonNull Activity activity, @NonNull RecognizerRunnerView recognizerRunnerView);

    @NonNull
    OverlayController createOverlayView(@NonNull RecognizerRunnerView recognizerRunnerView);

    void startRecognition();

    void stopRecognition();

    void pauseRecognition();

    void resumeRecognition();

    void resetRecognition();

    void finishRecognition();

    void setErrorListener(@NonNull ValidationError validationError);

    void setOrientation(int orientation);
}
