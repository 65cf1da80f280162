/*
 * Checked exception that carries a message and, optionally, the exception that caused it.
 */
package unnamed;

public class MessageInfoException extends Exception {
    public MessageInfoException(String msg) {
        super(msg);
    }

    public MessageInfoException(String msg, Exception cause) {
        super(msg, cause);
    }
}
