package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

/**
 * Byte source of known size that can be read in ranges. Close releases it.
 */
public abstract class RangedByteSource implements Closeable {
    public abstract long size();

    public abstract InputStream openRange(long start, long end) throws IOException;
}
