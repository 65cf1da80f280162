/*
 * Adapts a DataBuffer to java.io.OutputStream. Every write goes straight to the buffer, so flush
 * and close have nothing to do, and the buffer stays writable after close.
 */
package unnamed;

import java.io.OutputStream;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class SinkOutputStream extends OutputStream {
   public final DataBuffer source;

   public SinkOutputStream(DataBuffer source) {
      super();
      this.source = source;
   }

   @Override
   public void write(int b) {
      this.source.writeByte(b);
   }

   @Override
   public void write(@NotNull byte[] data, int offset, int byteCount) {
      Intrinsics.checkNotNullParameter(data, "data");
      // offset and byteCount are passed on unchecked, so range handling is left to
      // DataBuffer.write.
      this.source.write(data, offset, byteCount);
   }

   @Override
   public void flush() {
   }

   @Override
   public void close() {
   }

   @Override
   @NotNull
   public String toString() {
      return this.source + ".outputStream()";
   }
}
