/*
 * Immutable record that adds a second code, a timestamp and a message to the code and host pair
 * kept by IntStringPair.
 */
package unnamed;

public final class TimedEntry extends IntStringPair {
    public final int code3;
    public final long timestamp;
    public final String message;

    public TimedEntry(int code, String host, int code3, long timestamp, String message) {
        super(code, host);
        this.code3 = code3;
        this.timestamp = timestamp;
        this.message = message;
    }
}
