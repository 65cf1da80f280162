package unnamed;

import com.google.android.gms.internal.measurement.zzgr;
import com.google.android.gms.internal.measurement.zzhz;
import com.google.android.gms.internal.measurement.zzku;

/**
 * Esquema de campos desconocidos para mensajes {@link zzhz}, con {@link zzku} como contenedor.
 */
public final class UnknownFieldSchema2 extends UnknownFieldSchema {
    public UnknownFieldSchema2() {
    }

    @Override
    public final Object newBuilder() {
        return zzku.zzb();
    }

    @Override
    public final void addLengthDelimited(Object obj, int i, zzgr value) {
        // Etiqueta: número de campo con tipo de cable 2 (delimitado por longitud).
        ((zzku) obj).zza((i << 3) | 2, value);
    }

    @Override
    public final void setToMessage(Object obj, Object obj2) {
        ((zzhz) obj).zzb = (zzku) obj2;
    }

    @Override
    public final Object getBuilderFromMessage(Object obj) {
        zzhz message = (zzhz) obj;
        zzku builder = message.zzb;
        // When the message still holds the instance returned by zzku.zza(), a new one is attached.
        // Additions then never reach that instance.
        if (builder == zzku.zza()) {
            zzku zzb = zzku.zzb();
            message.zzb = zzb;
            return zzb;
        }
        return builder;
    }

    @Override
    public final boolean shouldDiscardUnknownFields(FieldReader reader) {
        // Unknown fields are always kept.
        return false;
    }
}
