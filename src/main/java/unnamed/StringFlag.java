/*
 * Returns what zzae.zzb yields for the stored string together with an enabled flag that is fixed
 * at false.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzae;

public final class StringFlag implements ValueSupplier {
    public final boolean enabled;
    public final String value;

    public StringFlag(String value) {
        this.value = value;
        this.enabled = false;
    }

    @Override
    public final Object get() {
        return zzae.zzb(this.value, this.enabled);
    }
}
