/*
 * Wraps a zabq client in a Runnable whose run passes that client to the static zabq.zaj method.
 */
package unnamed;

import com.google.android.gms.common.api.internal.zabq;

public final class ClientCallbackRunnable implements Runnable {
    public final zabq client;

    public ClientCallbackRunnable(zabq client) {
        this.client = client;
    }

    @Override // java.lang.Runnable
    public final void run() {
        zabq.zaj(this.client);
    }
}
