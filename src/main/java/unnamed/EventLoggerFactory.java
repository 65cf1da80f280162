package unnamed;

import androidx.annotation.NonNull;

/**
 * Gives the listener that scan-session events are logged to. This build sends them nowhere: the
 * listener is RecognitionEventListener, whose methods do nothing.
 */
public final class EventLoggerFactory {

    private EventLoggerFactory() {
    }

    @NonNull
    public static BlinkIdScanListener create() {
        return new RecognitionEventListener();
    }
}
