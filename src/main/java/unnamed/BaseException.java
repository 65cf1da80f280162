package unnamed;

/**
 * Base of the service exceptions (see ServiceException).
 */
public class BaseException extends Exception {
    public BaseException() {
        super();
    }

    public BaseException(String message) {
        super(message);
    }
}
