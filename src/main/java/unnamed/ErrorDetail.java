/*
 * Immutable error record that adds a second code, a timestamp, a message and details to the
 * int/string pair it extends.
 */
package unnamed;

public final class ErrorDetail extends IntStringPair {
    public final int code2;
    public final long timestamp;
    public final String message;
    public final String details;

    public ErrorDetail(int code, String description, int code2, long timestamp, String message, String details) {
        super(code, description);
        this.code2 = code2;
        this.timestamp = timestamp;
        this.message = message;
        this.details = details;
    }
}
