/*
 * Receives events from an ID scan: start, cancellation, an error with an onboarding status and a
 * message, and a ready result with its connection type, stage result and signed payload.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.microblink.blinkid.entities.recognizers.SignedPayload;

public interface BlinkIdScanListener {
    void onResultReady(@NonNull ConnectionType connectionType, @NonNull StageResult stageResult,
                       @NonNull SignedPayload signedPayload);
    void onScanStarted();
    void onScanCancelled();
    void onScanError(@NonNull String onboardStatus, @NonNull String errorMessage);
}
