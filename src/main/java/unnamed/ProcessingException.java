/*
 * Checked exception built with no detail, with a message, or wrapping a cause.
 */
package unnamed;

public final class ProcessingException extends Exception {
    public ProcessingException() {
    }

    public ProcessingException(String message) {
        super(message);
    }

    public ProcessingException(Throwable cause) {
        super(cause);
    }
}
