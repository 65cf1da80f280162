/*
 * Hasher that passes whole byte arrays into a message digest: putBytes rejects null, casts itself
 * to DigestHashFunction.DigestHasher, checks that it is not finished, then updates the digest with
 * every byte and returns itself.
 */
package unnamed;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@CanIgnoreReturnValue
public abstract class ByteBufferHasher extends ByteHasher {

    /**
     * Eight-byte little-endian buffer owned by each instance.
     */
    public final ByteBuffer scratch = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);

    @Override
    public ByteHasher putBytes(byte[] bytes) {
        if (bytes == null) {
            throw new NullPointerException();
        }
        int length = bytes.length;
        // feeds the whole array straight into the digest-backed hasher
        DigestHashFunction.DigestHasher hasher = (DigestHashFunction.DigestHasher) this;
        hasher.checkNotDone();
        hasher.digest.update(bytes, 0, length);
        return this;
    }

}
