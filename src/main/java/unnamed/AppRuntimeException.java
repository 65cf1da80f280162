package unnamed;

/**
 * Each constructor passes its message and cause unchanged to RuntimeException.
 */
public final class AppRuntimeException extends RuntimeException {
    /**
     * A fixed serial version keeps serialized instances readable across builds of this class.
     */
    public static final long serialVersionUID = -6298857009889503852L;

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
