/*
 * Turns a field value into a decoded object: a String is Base64-decoded and the bytes go to the
 * decoder given at construction. Any other value, or a failed decode, yields null.
 */
package unnamed;

import android.util.Base64;

import com.google.android.gms.internal.vision.zzbi;
import com.google.android.gms.internal.vision.zzbo;
import com.google.android.gms.internal.vision.zzbp;

import java.io.IOException;

public final class Base64FieldDecoder extends zzbi {
    public final zzbp decoder;

    public Base64FieldDecoder(zzbo descriptor, String str, Object obj, zzbp decoder) {
        super(descriptor, str, obj, true, null);
        this.decoder = decoder;
    }

    @Override
    public final Object zza(Object obj) {
        if (obj instanceof String) {
            try {
                // A malformed Base64 string throws IllegalArgumentException. It is caught below
                // along with IOException, so the method falls through to return null instead of
                // throwing.
                byte[] decode = Base64.decode((String) obj, 3);
                return this.decoder.zzb(decode);
            } catch (IOException | IllegalArgumentException unused) {
            }
        }
        String name = super.zzag();
        String value = String.valueOf(obj);
        String.valueOf(name).length();
        value.length();
        return null;
    }
}
