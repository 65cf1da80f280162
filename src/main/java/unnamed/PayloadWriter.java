/*
 * Stores a label, value and timestamp fixed at construction. When write is called it hands them to
 * RequestWriterUtil.writeEntry for the given builder, and any exception from that call propagates
 * to the caller.
 */
package unnamed;

public class PayloadWriter implements AppComponents.PayloadWriterContract {

    public final String label;
    public final String value;
    public final long timestamp;

    public PayloadWriter(AppComponents components,
                         String label,
                         String value,
                         long timestamp) {
        this.label = label;
        this.value = value;
        this.timestamp = timestamp;
    }

    /**
     * Writes the label, value and timestamp into the given builder.
     *
     * @param builder RequestBuilder
     */
    @Override
    public void write(RequestBuilder builder) throws Exception {
        RequestWriterUtil.writeEntry(builder, this.label, this.value, this.timestamp);
    }

}
