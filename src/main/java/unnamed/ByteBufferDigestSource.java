package unnamed;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class ByteBufferDigestSource implements DigestUpdater {
    public final ByteBuffer buffer;

    public ByteBufferDigestSource(ByteBuffer byteBuffer) {
        // Slicing makes index 0 the caller's current position, so capacity equals the bytes that
        // remained then.
        this.buffer = byteBuffer.slice();
    }

    @Override
    public final void updateDigests(MessageDigest[] messageDigestArr, long j, int i) throws IOException {
        ByteBuffer slice;
        // Position and limit are changed on the shared buffer, so the range is set and sliced
        // under its lock. The limit goes first, so a start past the previous call's end is not
        // refused by the old limit.
        synchronized (this.buffer) {
            ((Buffer) this.buffer).limit(((int) j) + i);
            ((Buffer) this.buffer).position(((int) j));
            slice = this.buffer.slice();
        }
        for (MessageDigest update : messageDigestArr) {
            ((Buffer) slice).position(0);
            update.update(slice);
        }
    }

    @Override
    public final long getByteCount() {
        // Capacity of the slice taken in the constructor, not of the original buffer.
        return (long) this.buffer.capacity();
    }
}
