package unnamed;

import android.database.ContentObserver;

import com.google.android.gms.internal.clearcut.zzab;

public final class ContentChangeObserver extends ContentObserver {
    public final zzab owner;

    public ContentChangeObserver(zzab owner) {
        // A null handler makes onChange run on a binder thread, not a Looper.
        super(null);
        this.owner = owner;
    }

    @Override
    public final void onChange(boolean own) {
        // The self-change flag is ignored. Every change makes both calls, in this order.
        this.owner.zzh();
        zzab.zza(this.owner);
    }
}
