/*
 * Allocates a byte array of the given size and creates, through zzhl.zze, an object bound to that
 * same array.
 */
package unnamed;

import com.google.android.gms.internal.vision.zzhl;

public final class OutputBuffer {
    public final byte[] buffer;
    public final zzhl codedOutput;

    public OutputBuffer(int i, ByteIterator byteIterator) {
        this.buffer = new byte[i];
        this.codedOutput = zzhl.zze(this.buffer);
    }
}
