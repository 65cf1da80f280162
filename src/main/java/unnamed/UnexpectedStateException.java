/*
 * Unchecked exception created with no message and no cause.
 */
package unnamed;

public class UnexpectedStateException extends RuntimeException {
    public UnexpectedStateException() {
        super();
    }
}
