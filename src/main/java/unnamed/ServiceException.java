package unnamed;

import androidx.annotation.NonNull;

/**
 * Represents an exception with an error status.
 */
public class ServiceException extends BaseException {
    /**
     * Represents a specific error status.
     */
    public enum ErrorStatus {
        BAD_CONFIG,
        UNAVAILABLE,
        TOO_MANY_REQUESTS;
    }

    @NonNull
    public final ErrorStatus status;

    /**
     * This form passes no message to BaseException, so the status is the only error detail.
     */
    public ServiceException(@NonNull ErrorStatus status) {
        this.status = status;
    }

    public ServiceException(@NonNull String message, @NonNull ErrorStatus status) {
        super(message);
        this.status = status;
    }
}
