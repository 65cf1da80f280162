/*
 * Writes an object to a stream. A supplied DataWriter is preferred; otherwise the handler writes
 * raw bytes and strings itself.
 */
package unnamed;

import java.awt.datatransfer.DataFlavor;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

public class ObjectDataHandler implements DataWriter {

    public Object obj=null;
    public String mimeType=null;
    public DataFlavor[] transferFlavors = null;
    public DataWriter dwh = null;

    public ObjectDataHandler(DataWriter dwh, Object obj, String MIMEType) {
        this.obj = obj;
        this.mimeType = MIMEType;
        this.dwh = dwh;
    }

    /* (non-Javadoc)
     * @see DataWriter#write(java.lang.Object, java.lang.String, java.io.OutputStream)
     */
    @Override
    public void write(Object obj, String mimeType, OutputStream os)
            throws IOException {
        // When a delegate is present, it receives every object and MIME type; the arguments are
        // passed on, not the fields stored at construction.
        if(this.dwh!=null)
            this.dwh.write(obj, mimeType, os);
        else if(obj instanceof byte[])
            os.write((byte[]) obj);
        else if(obj instanceof String) {
            // Uses the platform default charset and flushes without closing, so the caller's
            // stream stays open.
            OutputStreamWriter osw = new OutputStreamWriter(os);
            osw.write((String) obj);
            osw.flush();
        } else {
            // The message names the MIME type given at construction, not the one passed to write.
            throw new ExtractionException ("no object DCH for MIME type "+this.mimeType);
        }

    }

}
