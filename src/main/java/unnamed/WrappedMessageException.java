/*
 * A ValidationException subtype that only passes its message to the parent constructor.
 */
package unnamed;

public class WrappedMessageException extends ValidationException {
    public WrappedMessageException(String message) {
        super(message);
    }
}
