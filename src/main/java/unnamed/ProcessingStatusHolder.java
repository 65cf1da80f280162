package unnamed;

import androidx.annotation.NonNull;

/**
 * Implemented by results that report a processing status. CLASS_NAME holds the fully qualified
 * name.
 */
public interface ProcessingStatusHolder {
    /**
     * Name of the ProcessingStatusResult class in library
     */
    @NonNull
    String CLASS_NAME = "com.microblink.blinkid.entities.recognizers.blinkid.ProcessingStatusResult";

    /**
     * Returns status of this result
     *
     * @return {@link ProcessingStatus} of this result
     */
    @NonNull
    ProcessingStatus getStatus();
}
