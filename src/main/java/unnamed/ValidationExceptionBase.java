package unnamed;

/**
 * Base of the validation failures (see ValidationException2).
 */
public class ValidationExceptionBase extends RuntimeException {
    public ValidationExceptionBase(String message) {
        super(message);
    }
}
