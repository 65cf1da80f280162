/*
 * Checked exception that carries only a message, handed straight to Exception.
 */
package unnamed;

public class ApiException2 extends Exception {


    public ApiException2(String message) {
        super(message);
    }
}
