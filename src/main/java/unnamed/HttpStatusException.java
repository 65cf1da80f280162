package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.annotation.Nonnull;

/**
 * {@link Exception} for loading data which failed due to error {@link #httpStatusCode status code}
 * inside returned http response.
 */
public class HttpStatusException extends FetchException {
    /** http response status code from retrieved data */
    public final int httpStatusCode;

    /**
     * @param statusCode http response status code
     * @param message exception details message
     */
    public HttpStatusException(int statusCode, @NonNull String message) {
        // No range check, so any int, including negative ones, is stored as the status code.
        super(message);
        httpStatusCode = statusCode;
    }

    /**
     * @param statusCode http response status code
     * @param message exception details message
     * @param cause underlying cause of this {@link Exception}
     */
    public HttpStatusException(int statusCode, @NonNull String message, @Nullable Throwable cause) {
        super(message, cause);
        httpStatusCode = statusCode;
    }

    /**
     * @param message exception details message
     * @param reason non null reason for throwing this exception
     */
    public HttpStatusException(@NonNull String message, @Nonnull FetchException.Reason reason) {
        super(message, reason);
        // -1 means no HTTP status code is available. This is the only constructor that does not
        // take one.
        httpStatusCode = -1;
    }

    /**
     * @param statusCode http response status code
     * @param message exception details message
     * @param reason non null reason for throwing this exception
     */
    public HttpStatusException(int statusCode, @NonNull String message, @Nonnull FetchException.Reason reason) {
        // Carries both a status code and a reason. The code is stored exactly as given.
        super(message, reason);
        httpStatusCode = statusCode;
    }
}
