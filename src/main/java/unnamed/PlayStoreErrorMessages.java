/*
 * Two static lookup tables keyed by boxed Integer codes and filled once at class initialization.
 * Both tables use the same two codes, -1 and -2, so a message and its name share a key.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps Play Store In-App Review error codes to human-readable messages and names.
 */
public final class PlayStoreErrorMessages {
    /**
     * Raw, unsynchronized maps, and looking up an unlisted code returns null.
     */
    public static final Map messages = new HashMap();
    public static final Map codeNames = new HashMap();

    static {
        messages.put(Integer.valueOf(-1), "The Play Store app is either not installed or not the official version.");
        messages.put(Integer.valueOf(-2), "Call first requestReviewFlow to get the ReviewInfo.");
        codeNames.put(Integer.valueOf(-1), "PLAY_STORE_NOT_FOUND");
        codeNames.put(Integer.valueOf(-2), "INVALID_REQUEST");
    }
}
