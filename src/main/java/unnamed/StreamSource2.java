/*
 * Closeable source that reads up to byteCount bytes into a buffer and exposes a timeout.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public interface StreamSource2 extends Closeable {

    long read(@NotNull Buffer sink, long byteCount) throws IOException;

    @Override
    void close() throws IOException;

    @NotNull
    Timeout timeout();
}
