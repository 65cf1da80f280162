/*
 * Every BlinkIdScanListener callback has an empty body, so passing this where a listener is
 * required makes scan start, cancellation, results and errors have no effect.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.microblink.blinkid.entities.recognizers.SignedPayload;

// Listener that ignores every scan callback.
public final class RecognitionEventListener implements BlinkIdScanListener {

    @Override
    public final void onScanStarted() {
    }

    @Override
    public final void onScanCancelled() {
    }

    @Override
    public final void onResultReady(@NonNull ConnectionType connectionType, @NonNull StageResult stageResult, @NonNull SignedPayload signedPayload) {
    }

    @Override
    public final void onScanError(@NonNull String code, @NonNull String message) {
    }
}
