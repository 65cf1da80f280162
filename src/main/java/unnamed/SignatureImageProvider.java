/*
 * Supplies an optional signature image, alongside a constant holding the fully qualified name of
 * the matching result class.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.blinkid.image.Image;

public interface SignatureImageProvider {

    @NonNull
    String CLASS_NAME = "com.microblink.blinkid.entities.recognizers.blinkid.imageresult.SignatureImageResult";

    @Nullable
    Image getImage();
}
