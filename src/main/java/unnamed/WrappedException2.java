/*
 * Unchecked exception that carries a message, a cause or both; the cause-only constructor reuses
 * the cause's message as its own.
 */
package unnamed;

public class WrappedException2 extends RuntimeException {
    public static final long serialVersionUID = 0;

    public WrappedException2(String message) {
        super(message);
    }

    public WrappedException2(String message, Throwable cause) {
        super(message, cause);
    }

    public WrappedException2(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
