/*
 * Presents a fixed window of a file channel as digest input. getByteCount reports the window size,
 * and updateDigests maps a sub-range of that window read-only and feeds the same bytes to every
 * digest it is given.
 */
package unnamed;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public final class FileChannelSegment implements DigestUpdater {
    public final FileChannel mFileChannel;
    public final long mOffset;
    public final long mSize;

    public FileChannelSegment(FileChannel fileChannel, long offset, long size) {
        this.mFileChannel = fileChannel;
        this.mOffset = offset;
        this.mSize = size;
    }

    @Override
    public final long getByteCount() {
        return this.mSize;
    }

    @Override
    public final void updateDigests(MessageDigest[] digests, long offset, int byteCount) throws IOException {
        // offset counts from the start of the window, so with mOffset 100, offset 20 and byteCount
        // 50 the mapped bytes are 120 to 169 of the file.
        MappedByteBuffer byteBufferLoad = this.mFileChannel.map(FileChannel.MapMode.READ_ONLY, this.mOffset + offset, byteCount);
        // Loads the mapped content into memory before the digests read it.
        byteBufferLoad.load();
        for (MessageDigest messageDigest : digests) {
            ((Buffer) byteBufferLoad).position(0);
            messageDigest.update(byteBufferLoad);
        }
    }
}
