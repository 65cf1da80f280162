/*
 * Pairs each response outcome with a numeric code and a message. Codes are not unique:
 * STATUS_NOT_AVAILABLE and INVALID_JSON both carry 1001, so a lookup by code alone cannot tell
 * them apart.
 */
package unnamed;

public enum ResponseCode
{
    SUCCESS(200, "Success"),
    GENERIC_ERROR_MESSAGE(1000, "Something went wrong while processing your request"),
    STATUS_NOT_AVAILABLE(1001, "Status is not available"),
    INVALID_JSON(1001, "Invalid JSON"),
    NONCE_NOT_AVAILABLE(1002, "Nonce is not available is JSON response");

    public int code;
    public String message;

    ResponseCode(int code, String message)
    {
        this.code = code;
        this.message = message;

    }
}
