/*
 * Validation error carrying a message, with a fixed serialization version id.
 */
package unnamed;

public class ValidationException2 extends ValidationExceptionBase {

    public static final long serialVersionUID = -9106503492095273112L;

    public ValidationException2(String string) {
        super(string);
    }
}
