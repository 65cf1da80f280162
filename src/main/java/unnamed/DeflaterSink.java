/*
 * Compresses the bytes written to it with a Deflater and writes the output through a buffered
 * wrapper of another sink. write feeds source segments to the deflater one at a time, and deflate
 * drains all available output into the sink's buffer. flush adds a sync flush. close finishes the
 * stream, ends the deflater and closes the sink, which this class owns.
 */
package unnamed;

import java.io.IOException;
import java.util.zip.Deflater;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class DeflaterSink implements Sink {
   public final Deflater deflater;
   public final BufferedSink sink;
   public boolean closed;

   public DeflaterSink(@NotNull Sink sink, @NotNull Deflater deflater) {
      Intrinsics.checkNotNullParameter(sink, "sink");
      Intrinsics.checkNotNullParameter(deflater, "deflater");
      BufferedSink buffer = LibraryFunctions.buffer(sink);
      Intrinsics.checkNotNullParameter(buffer, "sink");
      Intrinsics.checkNotNullParameter(deflater, "deflater");
      this.sink = buffer;
      this.deflater = deflater;
   }

   @Override
   public void write(@NotNull Buffer source, long byteCount) throws IOException {
      Intrinsics.checkNotNullParameter(source, "source");
      // Rejects a negative byteCount, or one larger than source.size, before anything is consumed.
      LibraryFunctions.checkOffsetAndCount(source.size, 0L, byteCount);

      while (byteCount > 0L) {
         Segment head = source.head;
         Intrinsics.checkNotNull(head);

         // At most one segment is fed per pass. With byteCount 10000 and 8192 bytes in the head,
         // 8192 go in now and 1808 on the next pass.
         int toDeflate = (int) Math.min(byteCount, head.limit - head.pos);
         this.deflater.setInput(head.data, head.pos, toDeflate);
         this.deflate(false);
         long size = source.size;
         long consumed = (long) toDeflate;
         source.size = size - consumed;
         head.pos += toDeflate;
         if (head.pos == head.limit) {
            source.head = head.pop();
            SegmentPool.recycle(head);
         }

         byteCount -= consumed;
      }
   }

   @IgnoreJRERequirement
   public final void deflate(boolean syncFlush) {
      try {
         Buffer buffer = this.sink.getBuffer();
         while (true) {
            // Takes the tail segment with at least one free byte, adding one if needed; compressed
            // bytes are written after its limit, up to offset 8192.
            Segment segment = buffer.writableSegment$okio(1);
            int deflated;
            if (syncFlush) {
               // Mode 2 is Deflater.SYNC_FLUSH, which pushes out all pending output so that
               // everything written so far can be decompressed.
               deflated = this.deflater.deflate(segment.data, segment.limit, 8192 - segment.limit, 2);
            } else {
               deflated = this.deflater.deflate(segment.data, segment.limit, 8192 - segment.limit);
            }
            if (deflated > 0) {
               segment.limit += deflated;
               buffer.size += (long) deflated;
               this.sink.emitCompleteSegments();
               continue;
            }
            // Zero output while input is still pending loops again; the method returns only once
            // the deflater needs more input. An empty segment left unused is first unlinked and
            // recycled.
            if (this.deflater.needsInput()) {
               if (segment.pos == segment.limit) {
                  buffer.head = segment.pop();
                  SegmentPool.recycle(segment);
               }
               return;
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public void flush() throws IOException {
      this.deflate(true);
      this.sink.flush();
   }

   @Override
   public void close() throws IOException {
      try {
         if (!this.closed) {
            Throwable thrown = (Throwable) null;

            try {
               // finish marks the end of input so the following deflate writes the trailing data;
               // it has to come before end, which frees the deflater.
               this.deflater.finish();
               this.deflate(false);
            } catch (Throwable e) {
               thrown = e;
            }

            try {
               this.deflater.end();
            } catch (Throwable e) {
               // Later steps still run after a failure; only the first throwable is kept, and it
               // is rethrown after closed is set.
               if (thrown == null) {
                  thrown = e;
               }
            }

            try {
               this.sink.close();
            } catch (Throwable e) {
               if (thrown == null) {
                  thrown = e;
               }
            }

            this.closed = true;
            if (thrown != null) {
               throw thrown;
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   @NotNull
   public Timeout timeout() {
      return this.sink.timeout();
   }

   @Override
   @NotNull
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("DeflaterSink(");
      builder.append(this.sink);
      builder.append(')');
      return builder.toString();
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
