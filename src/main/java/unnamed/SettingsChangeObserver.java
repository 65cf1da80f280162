package unnamed;

import android.database.ContentObserver;

import com.google.android.gms.internal.measurement.zzcp;

/**
 * Marks the observed content as changed whenever a change is reported.
 */
public final class SettingsChangeObserver extends ContentObserver {
    public SettingsChangeObserver() {
        super(null);
    }

    @Override
    public final void onChange(boolean selfChange) {
        zzcp.zza().set(true);
    }
}
