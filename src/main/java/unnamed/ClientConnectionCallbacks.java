/*
 * Relays connection events to a ConnectionManager, taking the owner's zam lock around each update
 * so that the owner's fields only change while that lock is held. A failure or a success stores a
 * ConnectionResult in zak and then passes the owner to ConnectionManager.notifyStateChanged. A
 * suspension toggles the zal flag instead.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.zabz;

public final class ClientConnectionCallbacks implements zabz {
    public final ConnectionManager owner;

    public ClientConnectionCallbacks(final ConnectionManager connectionManager) {
        this.owner = connectionManager;
    }

    @Override
    public final void zaa(@NonNull final ConnectionResult connectionResult) {
        this.owner.zam.lock();
        try {
            this.owner.zak = connectionResult;
            ConnectionManager.notifyStateChanged(this.owner);
        } finally {
            this.owner.zam.unlock();
        }
    }

    @Override
    public final void zab(@Nullable final Bundle bundle) {
        this.owner.zam.lock();
        try {
            // A successful connection is stored as RESULT_SUCCESS, and the bundle is not used.
            this.owner.zak = ConnectionResult.RESULT_SUCCESS;
            ConnectionManager.notifyStateChanged(this.owner);
        } finally {
            this.owner.zam.unlock();
        }
    }

    @Override
    public final void zac(final int n, final boolean b) {
        this.owner.zam.lock();
        try {
            final ConnectionManager owner = this.owner;
            // Suspensions alternate on zal. The first, with zal false, sets the flag and tells
            // zad. The next clears it, passes n and b on to zab, and resets zak and zaj to null.
            if (owner.zal) {
                owner.zal = false;
                final ConnectionManager owner2 = this.owner;
                owner2.zab.zac(n, b);
                owner2.zak = null;
                owner2.zaj = null;
            } else {
                owner.zal = true;
                owner.zad.onConnectionSuspended(n);
            }
        } finally {
            this.owner.zam.unlock();
        }
    }
}
