/*
 * Presents a Base64CharSequence's bytes as a stream source, reading data from 0 up to dataLen. The
 * content type falls back to application/octet-stream when mimeType is null.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class ContentSourceAdapter implements StreamSource3 {

    public final Base64CharSequence blob;

    public ContentSourceAdapter(Base64CharSequence blob) {

        this.blob = blob;

    }

    @Override
    public InputStream openStream() {

        return new ByteArrayInputStream(blob.data, 0, blob.dataLen);

    }

    @Override
    public String getContentType() {

        String mimeType = blob.mimeType;
        return mimeType != null ? mimeType : "application/octet-stream";

    }

}
