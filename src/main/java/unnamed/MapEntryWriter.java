/*
 * Writes map entries whose keys are zzcg.a descriptors. entrySize returns the key's d value, which
 * writeTo also passes as the first argument of every write. writeTo casts the writer to
 * CodedOutputWriter and chooses an output call by mapping the ordinal of the key's e value through
 * FieldTypeSwitchMap.fieldTypeSwitch. Each case casts the entry value to the Java type its call
 * takes, so a value of another type throws ClassCastException. Cases 17 and 18 look up a schema
 * for the value's runtime class and write it as a group or as a nested message.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzbb;
import com.google.android.gms.internal.clearcut.zzcg;

import java.io.IOException;
import java.util.Map;

public final class MapEntryWriter extends MapEntrySerializer<zzcg.a> {
    @Override
    public final int entrySize(Map.Entry<?, ?> entry) {
        return ((zzcg.a) entry.getKey()).d;
    }

    @Override
    public final void writeTo(CodedWriter codedWriter, Map.Entry<?, ?> entry) throws IOException {
        // A null value throws NullPointerException in cases 1 to 14 (through unboxing) and in
        // cases 17 and 18 (through getClass).
        zzcg.a key = (zzcg.a) entry.getKey();
        // Any case number outside 1 to 18 reaches default, and nothing is written.
        switch (FieldTypeSwitchMap.fieldTypeSwitch[key.e.ordinal()]) {
            // Several cases share a call: 3 and 4 both use zza with a long, 5 and 14 use zzc with
            // an int, 6 and 11 use zzc with a long, and 7 and 10 use zzf with an int.
            case 1:
                ((CodedOutputWriter) codedWriter).output.zza(key.d, ((Double) entry.getValue()).doubleValue());
                return;
            case 2:
                ((CodedOutputWriter) codedWriter).output.zza(key.d, ((Float) entry.getValue()).floatValue());
                return;
            case 3:
                ((CodedOutputWriter) codedWriter).output.zza(key.d, ((Long) entry.getValue()).longValue());
                return;
            case 4:
                ((CodedOutputWriter) codedWriter).output.zza(key.d, ((Long) entry.getValue()).longValue());
                return;
            case 5:
                ((CodedOutputWriter) codedWriter).output.zzc(key.d, ((Integer) entry.getValue()).intValue());
                return;
            case 6:
                ((CodedOutputWriter) codedWriter).output.zzc(key.d, ((Long) entry.getValue()).longValue());
                return;
            case 7:
                ((CodedOutputWriter) codedWriter).output.zzf(key.d, ((Integer) entry.getValue()).intValue());
                return;
            case 8:
                ((CodedOutputWriter) codedWriter).output.zzb(key.d, ((Boolean) entry.getValue()).booleanValue());
                return;
            case 9:
                ((CodedOutputWriter) codedWriter).output.zzd(key.d, ((Integer) entry.getValue()).intValue());
                return;
            case 10:
                ((CodedOutputWriter) codedWriter).output.zzf(key.d, ((Integer) entry.getValue()).intValue());
                return;
            case 11:
                ((CodedOutputWriter) codedWriter).output.zzc(key.d, ((Long) entry.getValue()).longValue());
                return;
            case 12:
                ((CodedOutputWriter) codedWriter).output.zze(key.d, ((Integer) entry.getValue()).intValue());
                return;
            case 13:
                ((CodedOutputWriter) codedWriter).output.zzb(key.d, ((Long) entry.getValue()).longValue());
                return;
            case 14:
                ((CodedOutputWriter) codedWriter).output.zzc(key.d, ((Integer) entry.getValue()).intValue());
                return;
            case 15:
                ((CodedOutputWriter) codedWriter).output.zza(key.d, (zzbb) entry.getValue());
                return;
            case 16:
                ((CodedOutputWriter) codedWriter).output.zza(key.d, (String) entry.getValue());
                return;
            case 17:
                ((CodedOutputWriter) codedWriter).writeGroup(key.d, entry.getValue(), SchemaRegistry.INSTANCE.schemaFor(entry.getValue().getClass()));
                return;
            case 18:
                ((CodedOutputWriter) codedWriter).writeMessage(key.d, entry.getValue(), SchemaRegistry.INSTANCE.schemaFor(entry.getValue().getClass()));
                return;
            default:
                return;
        }
    }
}
