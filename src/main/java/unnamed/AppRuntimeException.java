package unnamed;

/**
 * Each constructor passes its message and cause unchanged to RuntimeException.
 */
public final class AppRuntimeException extends RuntimeException {
    public static final long serialVersionUID = 1L;

    public AppRuntimeException(String message) {
        super(message);
    }

    public AppRuntimeException(Throwable cause) {
        super(cause);
    }

    public AppRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
