/*
 * A ContentObserver that forwards every change notification to its owner's zzw method, ignoring
 * the selfChange flag.
 */
package unnamed;

import android.database.ContentObserver;

import com.google.android.gms.internal.vision.zzau;

public final class SettingsContentObserver extends ContentObserver {
    public final zzau callback;

    public SettingsContentObserver(zzau owner) {
        // With a null Handler, onChange runs on whichever thread delivers the notification.
        super(null);
        this.callback = owner;
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean z) {
        this.callback.zzw();
    }
}
