/*
 * A checked exception that carries a message and, optionally, an underlying cause, both handed to
 * Exception.
 */
package unnamed;

public class ClientException extends Exception {

    public ClientException(String errorMessage) {
        super(errorMessage);
    }

    public ClientException(String errorMessage, Throwable err) {
        super(errorMessage, err);
    }

}
