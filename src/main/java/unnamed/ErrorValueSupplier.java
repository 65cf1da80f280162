package unnamed;

public class ErrorValueSupplier implements ValueSupplier {

    public final String message;

    /**
     * Constructs a {@code ErrorValueSupplier} with the error message.
     * The {@code get()} method of this delegate will throw a
     * {@link RemoteServiceException} with the error message.
     *
     * @param factory not used.
     * @param message the error message.
     */
    public ErrorValueSupplier(Factory factory, String message) {
        // The factory argument is not stored.
        this.message = message;
    }

    @Override
    public Object get() {
        // Every call throws with the stored message, so no value is ever returned.
        throw new RemoteServiceException(message);
    }
}
