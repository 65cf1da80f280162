/*
 * Sink that drains bytes from a segmented Buffer into a java.io.OutputStream, checking its Timeout
 * before each segment write and recycling emptied segments. flush and close go straight to the
 * stream.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class OutputStreamSink implements Sink {
    public final OutputStream out;
    public final Timeout timeout;

    public OutputStreamSink(@NotNull OutputStream out, @NotNull Timeout timeout) {
        Intrinsics.checkNotNullParameter(out, "out");
        Intrinsics.checkNotNullParameter(timeout, "timeout");
        this.out = out;
        this.timeout = timeout;
    }

    @Override
    @NotNull
    public Timeout timeout() {
        return this.timeout;
    }

    @Override
    public void write(@NotNull Buffer source, long byteCount) throws IOException {
        Intrinsics.checkNotNullParameter(source, "source");
        // Validates byteCount against the buffer size, with offset 0, before any bytes move.
        CoroutineUtils.checkOffsetAndCount(source.size, 0L, byteCount);

        while (byteCount > 0L) {
            this.timeout.throwIfReached();
            Segment s = source.head;
            Intrinsics.checkNotNull(s);
            // Each pass copies at most the readable bytes of the head segment. For example, with
            // 8192 readable bytes in the head and byteCount 10000, the first pass copies 8192 and
            // the second copies the remaining 1808 from the next segment.
            int toCopy = (int) Math.min(byteCount, (long) (s.limit - s.pos));
            this.out.write(s.data, s.pos, toCopy);
            // Position, remaining count and buffer size advance together after each successful
            // write, so the Buffer matches what the stream has received.
            s.pos += toCopy;
            byteCount -= (long) toCopy;
            source.size -= (long) toCopy;
            // A fully consumed segment is unlinked from the buffer and returned to the pool for
            // reuse.
            if (s.pos == s.limit) {
                source.head = s.pop();
                SegmentPool.recycle(s);
            }
        }
    }

    @Override
    public void flush() throws IOException {
        this.out.flush();
    }

    @Override
    public void close() throws IOException {
        this.out.close();
    }

    @Override
    @NotNull
    public String toString() {
        return "sink(" + this.out + ')';
    }
}
