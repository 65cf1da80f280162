/*
 * Casts each input to zzhz and returns its zza result for zzhz.zzf.zzd.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzhz;

public final class DefaultInstanceFunction implements Transformer {

    @Override
    public final Object transform(Object obj) {
        return ((zzhz) obj).zza(zzhz.zzf.zzd, null, null);
    }
}
