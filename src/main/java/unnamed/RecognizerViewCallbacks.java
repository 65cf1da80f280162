/*
 * Answers a recognizer controller's queries from the owner's state and forwards each scan result
 * to the owner's result listener.
 */
package unnamed;

import com.microblink.blinkid.view.recognition.RecognizerRunnerView$d;

/**
 * Listener that passes scan results on to the owner's result listener.
 */
public final class RecognizerViewCallbacks implements RecognizerController.RecognizerListener {
    public final RecognizerHolder owner;
    public RecognizerViewCallbacks(final RecognizerHolder owner) {
        this.owner = owner;
    }

    @Override
    public final boolean hasFrameProcessor() {
        Callback3 frameProcessor = this.owner.frameProcessor;
        // A frame processor counts only when one is set and it reports itself active.
        return frameProcessor != null && frameProcessor.isActive();
    }

    @Override
    public final boolean isTerminal() {
        int state = this.owner.runnerState.state;
        // Returns true only when the owner's runner state is 2 or 4.
        return state == 4 || state == 2;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final void onScanResult(final ScanResult result) {
        ProcessResultListener listener = this.owner.resultListener;
        if (listener != null) {
            ((RecognizerRunnerView$d) listener).c(result);
        }

        // finishProcessing runs whether or not a listener is set, so every result is finished even
        // when nobody receives it.
        result.finishProcessing();
    }

    @Override
    public final void onReset() {
    }

}
