/*
 * Contract for switching full document image options on or off, carrying the fully qualified name
 * of the options class.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface FullDocumentImageOptionsListener {
    @NonNull
    String CLASS_NAME = "com.microblink.blinkid.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions";

    void setEnabled(boolean enabled);
}
