/*
 * Supplier whose get always throws RemoteServiceException with the message given at construction;
 * the container argument is not kept.
 */
package unnamed;

public class FailingCall implements ValueSupplier {
    public final String message;

    public FailingCall(Factory container, String message) {
        this.message = message;
    }

    @Override
    public Object get() {
        throw new RemoteServiceException(message);
    }

}
