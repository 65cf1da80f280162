/*
 * Unchecked base exception built from either a message or a cause.
 */
package unnamed;

public abstract class AppException extends RuntimeException {
    public AppException(String message) {
        super(message);
    }
    public AppException(Throwable cause) {
        super(cause);
    }
}
