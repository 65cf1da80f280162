package unnamed;

import com.microblink.blinkid.entities.recognizers.Recognizer;

/**
 * Tracks the detection status and recognizer state of the session flow,
 * logging each change.
 */
public class SessionStateTracker {

    /** Receives a key/value entry for every state change */
    public final BlinkIdScanListener analytics = EventLoggerFactory.create();

    /** Last reported detection status */
    public DocumentScanStatus detectionStatus;

    /** Last reported recognizer state */
    public Recognizer.Result.State recognizerState;

    public int flowStep;

    /**
     * Set the current detection status, logging it when it changes.
     */
    public void setDetectionStatus(final DocumentScanStatus status) {
        // Logs the enum ordinal, so reordering DocumentScanStatus changes the logged values.
        // Passing null throws once a status has been set.
        if (status != detectionStatus) analytics.onScanError("sessionFlow-detectionStatus", Integer.toString(status.ordinal()));
        detectionStatus = status;
    }

    /**
     * Set the current recognizer state, logging it when it changes.
     */
    public void setRecognizerState(final Recognizer.Result.State state) {
        // Same rule as above: ordinals are logged, and a null state throws once a state is
        // recorded.
        if (state != recognizerState) analytics.onScanError("sessionFlow-recognizerState", Integer.toString(state.ordinal()));
        recognizerState = state;
    }

}
