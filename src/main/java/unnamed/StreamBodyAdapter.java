/*
 * Exposes an ExtraType as a StreamSource3 by forwarding its content type; each openStream call
 * asks the source for its input stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class StreamBodyAdapter implements StreamSource3 {
   public ExtraType source = null;

   public StreamBodyAdapter(ExtraType source) {
      this.source = source;
   }

   @Override
   public String getContentType() {
      return this.source.getContentType();
   }

   @Override
   public InputStream openStream() throws IOException {
      return this.source.getInputStream();
   }
}
