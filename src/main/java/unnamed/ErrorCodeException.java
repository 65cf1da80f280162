/*
 * Unchecked exception that carries an integer error code next to its message and optional cause.
 * The constructors that take no code store -1.
 */
package unnamed;

public final class ErrorCodeException extends RuntimeException {
    public final int errorCode;

    public ErrorCodeException(String message) {
        super(message);
        this.errorCode = -1;
    }

    public ErrorCodeException(String message, int errorCodeValue) {
        super(message);
        this.errorCode = errorCodeValue;
    }

    public ErrorCodeException(String message, Exception exc) {
        super(message, exc);
        this.errorCode = -1;
    }

    public ErrorCodeException(String message, Exception exc, int errorCodeValue) {
        super(message, exc);
        this.errorCode = errorCodeValue;
    }
}
