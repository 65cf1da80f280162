/*
 * Passes its message and cause to LinkedException, with null as the middle argument.
 */
package unnamed;

public class WrappedCauseException extends LinkedException {

    public WrappedCauseException(String message, Throwable cause) {
        super(message, null, cause);
    }
}
