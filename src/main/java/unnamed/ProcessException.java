/*
 * A checked exception that carries only a message, so callers must catch it or declare it.
 */
package unnamed;

public final class ProcessException extends Exception {
    public ProcessException(String message) {
        super(message);
    }
}
