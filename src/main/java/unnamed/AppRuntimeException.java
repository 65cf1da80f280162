package unnamed;

public final class AppRuntimeException extends RuntimeException {
    /**
     * A fixed serial version keeps serialized instances readable across builds of this class.
     */
    public static final long serialVersionUID = -6298857009889503852L;

    public AppRuntimeException(String message) {
        super(message);
    }
}
