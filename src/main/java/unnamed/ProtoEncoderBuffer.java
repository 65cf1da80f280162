/*
 * Fixed-size byte array with a zzbn writer created over it; build hands the array back wrapped in
 * a BufferByteString.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzbb;
import com.google.android.gms.internal.clearcut.zzbn;

public final class ProtoEncoderBuffer {
    public final byte[] buffer;
    public final zzbn writer;

    public ProtoEncoderBuffer(int sizeEstimation, ByteIterator3 topic) {
        this.buffer = new byte[sizeEstimation];
        this.writer = zzbn.zzc(this.buffer);
    }

    public final zzbb build() {
        // build throws IllegalStateException unless the writer's zzag() returns 0.
        if (this.writer.zzag() != 0) {
            throw new IllegalStateException("Did not write as much data as expected.");
        } else {
            return new BufferByteString(this.buffer);
        }
    }
}
