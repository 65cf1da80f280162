package unnamed;

/**
 * Outcome of a device-data check: whether it succeeded, its status code and message.
 */
public class BaseResult {
    public boolean status;
    public String statusCode;
    public String message;
}
