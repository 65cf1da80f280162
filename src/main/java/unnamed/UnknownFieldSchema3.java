/*
 * Unknown-field handling for zzid messages, whose unknown fields are held in a zzkw set stored in
 * the zzxz field. Unknown fields are always kept rather than discarded, and getMutableFieldSet
 * swaps in a new set before the first write.
 */
package unnamed;

import com.google.android.gms.internal.vision.zzgs;
import com.google.android.gms.internal.vision.zzid;
import com.google.android.gms.internal.vision.zzkw;

public final class UnknownFieldSchema3 extends UnknownFieldSchema {

    /**
     * Builds the protobuf tag from the field number and wire type 2 (length-delimited). For
     * example, field 5 gives 5 << 3 | 2 = 42.
     */
    @Override
    public final void addLengthDelimited(Object obj, int fieldNumber, zzgs bytes) {
        ((zzkw) obj).zzb((fieldNumber << 3) | 2, bytes);
    }

    @Override
    public final boolean shouldDiscardUnknownFields(ProtoReader reader) {
        return false;
    }

    @Override
    public final void setFieldSet(Object obj, Object obj2) {
        ((zzid) obj).zzxz = (zzkw) obj2;
    }

    @Override
    public final Object newFieldSet() {
        return zzkw.zzjb();
    }

    @Override
    public final Object getMutableFieldSet(Object obj) {
        zzid message = (zzid) obj;
        zzkw fields = message.zzxz;
        if (fields == zzkw.zzja()) {
            // the shared default instance is replaced by a fresh, mutable one
            fields = zzkw.zzjb();
            message.zzxz = fields;
        }
        return fields;
    }
}
