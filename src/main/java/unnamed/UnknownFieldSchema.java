/*
 * Merges one protobuf field from a ProtoReader into an unknown-field builder, choosing by the wire
 * type in the low three bits of the tag. Varint, 64-bit and 32-bit values are stored under the
 * rebuilt tag, and length-delimited bytes go to addLengthDelimited. A start-group reads nested
 * fields into a new builder until the matching end-group tag arrives. mergeField returns false
 * only for an end-group tag, and that false ends the enclosing group loop.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzgr;
import com.google.android.gms.internal.measurement.zzih;
import com.google.android.gms.internal.measurement.zzku;

import java.io.IOException;

public abstract class UnknownFieldSchema<T, B> {
    public abstract void addLengthDelimited(B b, int i, zzgr bytes);

    public abstract B getBuilder(Object obj);

    public abstract B newBuilder();

    public abstract boolean shouldDiscardField(ProtoReader reader);

    public abstract void setBuilder(Object obj, B b);

    public final boolean mergeField(B b, ProtoReader reader) throws IOException {
        int i = reader.tag;
        // Example: tag 26 gives field number 26 >>> 3 = 3 and wire type 26 & 7 = 2.
        int i2 = i >>> 3;
        int i3 = i & 7;
        if (i3 == 0) {
            long value = reader.readInt64();
            ((zzku) b).zza(i2 << 3, Long.valueOf(value));
            return true;
        } else if (i3 == 1) {
            long value = reader.readFixed64();
            ((zzku) b).zza((i2 << 3) | 1, Long.valueOf(value));
            return true;
        } else if (i3 == 2) {
            addLengthDelimited(b, i2, reader.readBytes());
            return true;
        } else if (i3 != 3) {
            if (i3 == 4) {
                return false;
            }
            if (i3 == 5) {
                int value = reader.readFixed32();
                ((zzku) b).zza((i2 << 3) | 5, Integer.valueOf(value));
                return true;
            }
            // Wire types 6 and 7 reach this point and throw the exception returned by zzih.zzf().
            throw zzih.zzf();
        } else {
            // Start group: read nested fields until the matching end-group tag
            zzku group = zzku.zzb();
            // This is the end tag that must close the group. For field 3 it is (3 << 3) | 4 = 28.
            int i4 = (i2 << 3) | 4;
            while (reader.nextField() != Integer.MAX_VALUE && mergeField((B) group, reader)) {
            }
            // If reading stopped at anything other than that end tag, the exception returned by
            // zzih.zze() is thrown.
            if (i4 == reader.tag) {
                group.zzc();
                ((zzku) b).zza((i2 << 3) | 3, group);
                return true;
            }
            throw zzih.zze();
        }
    }
}
