/*
 * Allocates a byte array of the given size and keeps it together with the zzhg object that zza
 * builds from it.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzhg;

public final class ProtoOutputBuffer {

    public final byte[] buffer;

    public final zzhg codedOutput;

    public ProtoOutputBuffer(int size, OutputBufferMarker marker) {
        this.buffer = new byte[size];
        this.codedOutput = zzhg.zza(buffer);
    }
}
