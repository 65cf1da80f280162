/*
 * Source that opens an input stream and reports its content type.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface StreamSource3 {
    InputStream openStream() throws IOException;

    String getContentType();
}
