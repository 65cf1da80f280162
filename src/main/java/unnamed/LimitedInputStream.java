/*
 * Caps how many bytes can be read from a wrapped stream: remaining counts down with each read, and
 * at zero every read reports end of stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends InputStream {
   public final InputStream stream;
   public long remaining;

   public LimitedInputStream(InputStream stream, long remaining) {
      this.stream = stream;
      this.remaining = remaining;
   }

   @Override
   public final void close() throws IOException {
      super.close();
      this.stream.close();
      // Zeroing remaining makes reads after close return -1 without touching the closed stream.
      this.remaining = 0L;
   }

   @Override
   public final int read() throws IOException {
      if (this.remaining <= 0L) {
         return -1;
      } else {
         --this.remaining;
         return this.stream.read();
      }
   }

   @Override
   public final int read(byte[] buffer, int offset, int length) throws IOException {
      if (this.remaining <= 0L) {
         return -1;
      } else {
         // The request is clipped to remaining; for example, remaining 3 and length 10 reads at
         // most 3 bytes.
         int toRead = (int)Math.min(length, this.remaining);
         length = this.stream.read(buffer, offset, toRead);
         if (length != -1) {
            this.remaining -= (long)length;
         }

         return length;
      }
   }
}
