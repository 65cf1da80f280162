/*
 * Deferred payload writer that keeps two strings and a flag and, when write is called, hands them
 * with the request builder to RequestWriterUtil.writeValue.
 */
package unnamed;

public class WriteAction implements AppComponents.PayloadWriterContract {
    public final String str1;
    public final String str2;
    public final boolean bool;

    public WriteAction(AppComponents appComponents, String str1, String str2, boolean bool) {
        this.str1 = str1;
        this.str2 = str2;
        this.bool = bool;
    }

    /**
     * Exceptions from writeValue propagate to the caller.
     */
    @Override
    public void write(RequestBuilder requestBuilder) throws Exception {
        RequestWriterUtil.writeValue(requestBuilder, str1, str2, bool);
    }
}
