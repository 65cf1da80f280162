package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.blinkid.entities.recognizers.blinkid.generic.BarcodeScanningStartedCallback;

/**
 * Lets a callback be set that reports when barcode scanning starts; null must be accepted.
 */
public interface BarcodeScanningOptions {
    /** Fully qualified name of BarcodeScanningStartedCallbackOptions */
    @NonNull
    String CLASS_NAME = "com.microblink.blinkid.entities.recognizers.blinkid.generic.BarcodeScanningStartedCallbackOptions";

    /**
     * Set callback for barcode scanning status.
     *
     * @param callback
     *  callback for barcode scanning status, may be null.
     */
    void setCallback(@Nullable BarcodeScanningStartedCallback callback);

}
