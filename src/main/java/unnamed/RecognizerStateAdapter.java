/*
 * Answers the recognizer listener's questions by reading the RecognizerHolder's state and session,
 * and passes scan results on to the holder's callback.
 */
package unnamed;

import com.microblink.blinkid.view.recognition.RecognizerRunnerView$d;

public final class RecognizerStateAdapter implements RecognizerController.RecognizerListener {

    public final RecognizerHolder owner;

    public RecognizerStateAdapter(RecognizerHolder owner) {
        this.owner = owner;
    }

    @Override
    public final boolean isFinished() {
        // State codes 4 and 2 both count as finished.
        return owner.recognitionState.code == 4 || owner.recognitionState.code == 2;
    }

    @Override
    public final boolean hasNoSession() {
        return owner.session == null || owner.session.isDisposed();
    }

    @Override
    public final void onResult(ScanResult scanResult) {
        EmptyExtension listener = owner.callback;
        // With no callback the result is dropped; a callback that is not a RecognizerRunnerView$d
        // throws ClassCastException.
        if (listener != null) {
            ((RecognizerRunnerView$d)listener).b(scanResult);
        }
    }

    @Override
    public final boolean hasActiveCallback() {
        return owner.callback != null && ((RecognizerRunnerView$d)owner.callback).a();
    }

    @Override
    public final void resumeIfStopped() {
        // Resumes with the holder's stored target unless the runner phase is 3 or 4.
        if (!(owner.runnerState.phase == 4 || owner.runnerState.phase == 3)) {
            owner.resume(owner.resumeTarget);
        }
    }
}
