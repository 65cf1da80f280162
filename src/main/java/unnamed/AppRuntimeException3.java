/*
 * Unchecked exception that carries only an error message.
 */
package unnamed;

public class AppRuntimeException3 extends RuntimeException {
    public AppRuntimeException3(String errorMessage) {
        super(errorMessage);
    }
}
