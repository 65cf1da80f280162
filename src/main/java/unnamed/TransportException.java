/*
 * A checked exception with the usual four constructors, plus transport and code fields that none
 * of those constructors set.
 */
package unnamed;

public class TransportException extends Exception {
    /**
     * Both fields start null and are filled only by whoever throws the exception.
     */
    public String transport;
    public Object code;

    public TransportException() {
    }

    public TransportException(String message) {
        super(message);
    }

    public TransportException(String message, Throwable cause) {
        super(message, cause);
    }

    public TransportException(Throwable cause) {
        super(cause);
    }
}
