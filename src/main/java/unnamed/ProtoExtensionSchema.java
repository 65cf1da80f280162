/*
 * Adapts extension handling to the zzhz message types. getExtensions reads a message's extension
 * field set by casting the message to zzhz.zzb and calling its zza method. findExtensionByNumber
 * asks the zzhm registry for the extension matching a default instance and a field number.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzhm;
import com.google.android.gms.internal.measurement.zzhz;
import com.google.android.gms.internal.measurement.zzjh;

import java.io.IOException;
import java.util.Map;

public final class ProtoExtensionSchema extends ExtensionSchema<zzhz.a> {

    @Override
    public final <UT, UB> UB parseExtension(ProtoReader reader, Object extension,
                                     zzhm extensionRegistry,
                                     ProtoFieldSet<zzhz.a> extensions,
                                     UB unknownFields,
                                     ProtoUnknownFieldSchema<UT, UB> unknownFieldSchema) throws IOException {
        zzhz.zzd castedExtension = (zzhz.zzd) extension;
        throw new NoSuchMethodError();
    }

    @Override
    public final ProtoFieldSet<zzhz.a> getExtensions(Object message) {
        // Because of the cast, any message passed here must be a zzhz.zzb; another type fails with
        // a ClassCastException.
        return ((zzhz.zzb) message).zza();
    }

    @Override
    public final int getExtensionNumber(Map.Entry<?, ?> extension) {
        zzhz.a descriptor = (zzhz.a) extension.getKey();
        throw new NoSuchMethodError();
    }

    @Override
    public final void serializeExtension(ProtoWriter writer, Map.Entry<?, ?> extension)
            throws IOException {
        zzhz.a descriptor = (zzhz.a) extension.getKey();
        throw new NoSuchMethodError();
    }

    @Override
    public final Object findExtensionByNumber(zzhm extensionRegistry,
                                       zzjh defaultInstance,
                                       int number) {
        // The result comes straight from the registry's zza lookup with the default instance and
        // field number, and nothing is cached here.
        return ((zzhm) extensionRegistry).zza(defaultInstance, number);
    }
}
