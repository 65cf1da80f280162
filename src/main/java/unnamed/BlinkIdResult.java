package unnamed;

import androidx.annotation.NonNull;

/**
 * Result backed by the BlinkID combined result class named in {@link #CLASS_NAME}.
 */
public interface BlinkIdResult {

    /**
     * Kept as a plain string, so nothing here links against that class.
     */
    @NonNull
    String CLASS_NAME = "com.microblink.blinkid.entities.recognizers.blinkid.CombinedResult";

    boolean isComplete();
}
