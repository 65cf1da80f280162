/*
 * When run, wraps code 4 in a ConnectionResult and passes it to zae on the object that zact.zac
 * returns for the held client.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.zact;

public final class ConnectionFailureRunnable implements Runnable {
    public final zact client;

    public ConnectionFailureRunnable(zact client) {
        this.client = client;
    }

    @Override
    public final void run() {
        zact.zac(this.client).zae(new ConnectionResult(4));
    }
}
