/*
 * Adapts a protobuf-style field writer interface onto the measurement library's output object and
 * hands it messages, values and groups by field number. The constructor links the output back to
 * this adapter, and writeGroup passes that linked field to the schema so that nested fields are
 * written through it.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzgr;
import com.google.android.gms.internal.measurement.zzhg;
import com.google.android.gms.internal.measurement.zzic;
import com.google.android.gms.internal.measurement.zzjh;

import java.io.IOException;

public final class ProtoWriter3 implements FieldWriter {
    public final zzhg writer;

    public ProtoWriter3(zzhg writer) {
        this.writer = zzic.zza(writer, "output");
        this.writer.zza = this;
    }

    public final void writeMessage(int fieldNumber, Object message, ProtoSchema schema) throws IOException {
        writer.zza(fieldNumber, (zzjh) message, schema);
    }

    public final void writeValue(int fieldNumber, Object value) throws IOException {
        // Values of type zzgr go to zzb; anything else is cast to zzjh, so other types throw
        // ClassCastException.
        if (value instanceof zzgr) {
            writer.zzb(fieldNumber, (zzgr) value);
        } else {
            writer.zza(fieldNumber, (zzjh) value);
        }
    }

    // Group: start tag (wire type 3), message body, end tag (wire type 4).
    public final void writeGroup(int fieldNumber, Object group, ProtoSchema schema) throws IOException {
        zzhg writer = this.writer;
        zzjh value = (zzjh) group;
        writer.zza(fieldNumber, 3);
        // The body is written between the two tags through writer.zza, which the constructor set
        // to this adapter.
        schema.writeTo(value, writer.zza);
        writer.zza(fieldNumber, 4);
    }
}
