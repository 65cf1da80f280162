package unnamed;

public final class FileStorageException extends RuntimeException {
    /**
     * Wraps the cause under a fixed message. The String form carries a caller-given message
     * instead.
     */
    public FileStorageException(Throwable th) {
        super("Failed to initialize FileStorage", th);
    }

    public FileStorageException(String str) {
        super(str);
    }
}
