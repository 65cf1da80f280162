/*
 * Unchecked exception that carries only a message, with a fixed serialization id.
 */
package unnamed;

public final class ApplicationRuntimeException extends RuntimeException {
    public static final long serialVersionUID = 8517344746016032542L;

    public ApplicationRuntimeException(String msg) {
        super(msg);
    }
}
