package unnamed;

import android.database.ContentObserver;

import com.google.android.gms.internal.clearcut.zzy;

/**
 * Content observer that raises the shared change flag whenever the observed content changes.
 */
public final class ChangeFlagObserver extends ContentObserver {
    /**
     * A null Handler means onChange is not posted to any looper.
     */
    public ChangeFlagObserver() {
        super(null);
    }

    @Override
    public final void onChange(boolean selfChange) {
        // selfChange is ignored, so every change raises the flag.
        zzy.zze().set(true);
    }
}
