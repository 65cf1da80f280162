/*
 * Adapts a zzbn writer to the CodedWriter interface for plain fields, nested messages and groups.
 * The constructor stores a reference to this adapter in the writer's zzfz field, and writeGroup
 * passes that reference to the schema. A group's inner fields are therefore written through this
 * same adapter, between the start and end tags.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzbb;
import com.google.android.gms.internal.clearcut.zzbn;
import com.google.android.gms.internal.clearcut.zzci;
import com.google.android.gms.internal.clearcut.zzdo;

import java.io.IOException;

public final class ProtoWriter2 implements CodedWriter {
    public final zzbn writer;

    public ProtoWriter2(zzbn writer) {
        this.writer = zzci.zza(writer, "output");
        this.writer.zzfz = this;
    }

    public final void writeField(int number, Object value) throws IOException {
        // zzbb values take one overload, and anything else is cast to zzdo; a value of neither
        // type throws ClassCastException.
        if (value instanceof zzbb) {
            this.writer.zzb(number, (zzbb) value);
        } else {
            this.writer.zzb(number, (zzdo) value);
        }
    }

    public final void writeMessage(int number, Object value, MessageSchema schema) throws IOException {
        this.writer.zza(number, (zzdo) value, schema);
    }

    public final void writeGroup(int number, Object value, MessageSchema schema) throws IOException {
        zzbn writer = this.writer;
        zzdo message = (zzdo) value;
        // start-group and end-group tags (wire types 3 and 4) around the message
        writer.zzb(number, 3);
        // The schema writes the message's fields through the adapter that the constructor stored
        // in zzfz.
        schema.writeTo(message, writer.zzfz);
        writer.zzb(number, 4);
    }
}
