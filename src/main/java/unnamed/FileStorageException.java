/*
 * Unchecked exception that either wraps a cause under a fixed initialization-failure message or
 * carries the caller's own message.
 */
package unnamed;

public final class FileStorageException extends RuntimeException {
    public FileStorageException(Throwable cause) {
        super("Failed to initialize FileStorage", cause);
    }

    public FileStorageException(String message) {
        super(message);
    }
}
