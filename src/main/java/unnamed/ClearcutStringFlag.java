/*
 * Supplies a string value on demand: each get call asks the clearcut object's zzg result for the
 * entry's zzds key and casts what comes back to String.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzab;
import com.google.android.gms.internal.clearcut.zzae;

public final class ClearcutStringFlag implements Supplier {
    public final zzae entry;
    public final zzab clearcut;

    public ClearcutStringFlag(zzae entry, zzab clearcut) {
        this.entry = entry;
        this.clearcut = clearcut;
    }

    @Override
    public final Object get() {
        return (String) this.clearcut.zzg().get(this.entry.zzds);
    }
}
