/*
 * Unchecked exception carrying a message and, optionally, the cause that triggered it.
 */
package unnamed;

public final class ApiRuntimeException extends RuntimeException {

    public ApiRuntimeException(String message) {
        super(message);
    }

    public ApiRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
