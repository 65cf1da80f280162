/*
 * Accepts writes by skipping that many bytes in the source buffer. It applies no timeout, and
 * flush and close do nothing.
 */
package unnamed;

import java.io.EOFException;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

/**
 * Un sink que siempre descarta los datos, como "/dev/null".
 */
public final class BlackholeSink implements ByteSink {
    @NotNull
    @Override
    public IoTimeout timeout() {
        return IoTimeout.NONE;
    }

    @Override
    public void write(@NotNull SegmentedBuffer source, long byteCount) throws EOFException {
        Intrinsics.checkNotNullParameter(source, "source");
        // Skipping marks the bytes as consumed in the caller's buffer. Any EOFException from skip
        // propagates as declared.
        source.skip(byteCount);
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }
}
