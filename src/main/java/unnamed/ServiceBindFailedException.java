/*
 * Unchecked exception that always carries the same fixed message about a failed service bind.
 */
package unnamed;

public final class ServiceBindFailedException extends RuntimeException {
    public ServiceBindFailedException() {
        super("Failed to bind to the service.");
    }
}
