/*
 * Receives a GoogleApiClient's connection callbacks for a zaaw manager and passes them to that
 * manager's static helpers. On connect it requires two manager values to be non-null and hands a
 * SignInCallbackForwarder to the second. On failure it runs the handling while holding the lock
 * returned by zap.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.zaaw;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.Preconditions;

public final class ApiConnectionListener implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    public final zaaw manager;

    public ApiConnectionListener(zaaw zaw)
    {
        this.manager = zaw;
    }

    @Override
    public final void onConnected(@Nullable Bundle bundle) {
        ClientSettings settings = zaaw.zal(this.manager);
        // checkNotNull throws NullPointerException here if the value is null.
        Preconditions.checkNotNull(settings);
        Preconditions.checkNotNull(zaaw.zan(this.manager)).zad(new SignInCallbackForwarder(this.manager));
    }

    @Override
    public final void onConnectionSuspended(int i) {
    }

    @Override
    public final void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // The unlock sits in finally, so the lock is released even if a helper throws.
        zaaw.zap(this.manager).lock();

        try {
            boolean b = zaaw.zay(this.manager, connectionResult);
            // A true result runs zaq and then zau in that order, and a false one passes the
            // failure to zas.
            if (b) {
                zaaw.zaq(this.manager);
                zaaw.zau(this.manager);
            } else {
                zaaw.zas(this.manager, connectionResult);
            }

        } finally {
            zaaw.zap(this.manager).unlock();
        }

    }
}
