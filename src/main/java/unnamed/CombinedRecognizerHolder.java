/*
 * Exposes a recognizer result alongside the fully qualified name of a recognizer class.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface CombinedRecognizerHolder {

    @NonNull
    String CLASS_NAME = "com.microblink.blinkid.entities.recognizers.blinkid.CombinedRecognizer";

    @NonNull
    BlinkIdResult getRecognizer();
}
