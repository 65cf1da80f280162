package unnamed;

/**
 * Outcome of a device-data check or server call: status tells whether it succeeded.
 */
public class ResponseBase {
    public boolean status;
}
