/*
 * Contract for switching signature image output on or off, paired with the fully qualified class
 * name of the options type it targets.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface SignatureOptionsSetter {
    @NonNull
    String CLASS_NAME = "com.microblink.blinkid.entities.recognizers.blinkid.imageoptions.SignatureImageOptions";

    void setSignatureEnabled(boolean enabled);
}
