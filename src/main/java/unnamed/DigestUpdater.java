/*
 * Feeds data into several message digests together, taking a chunk size and padding byte, and
 * exposes a byte count.
 */
package unnamed;

import java.io.IOException;
import java.security.MessageDigest;

public interface DigestUpdater {

    void updateDigests(
            MessageDigest[] digests, long chunkSize, int paddingByte) throws IOException;

    long getByteCount();
}
