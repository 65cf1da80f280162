/*
 * Exposes one optional full document image from the BlinkID library, plus the qualified name of
 * that library's result class.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.blinkid.image.Image;

/**
 * Source of a full document image.
 **/
public interface FullDocumentImageSource {
    @NonNull
    String CLASS_NAME = "com.microblink.blinkid.entities.recognizers.blinkid.imageresult.FullDocumentImageResult";

    /**
     * May return null when no image is available.
     */
    @Nullable
    Image getFullDocumentImage();
}
