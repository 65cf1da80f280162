/*
 * Exception carrying only a message, with both other LinkedException arguments null.
 */
package unnamed;

public class MessageException extends LinkedException {

    public MessageException(String message) {
        super(message, null, null);
    }
}
