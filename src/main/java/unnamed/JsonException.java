package unnamed;

/**
 * Thrown by JsonObject/JsonArray when a value is missing, has the wrong type, or text is not JSON.
 * It is a WrappedException2, so the callers that guard JSON reads with catch (WrappedException2)
 * catch it as well.
 */
public class JsonException extends WrappedException2 {
    public static final long serialVersionUID = 0;

    public JsonException(String message) {
        super(message);
    }

    public JsonException(String message, Throwable cause) {
        super(message, cause);
    }

    public JsonException(Throwable cause) {
        super(cause);
    }
}
