package unnamed;

import com.google.android.gms.common.api.internal.zabe;
import com.google.android.gms.common.internal.zaj;

/**
 * Adapter que delega la verificacion de conexion a zabe.
 */
public final class ConnectionStatusAdapter implements zaj {
    public final zabe apiClient;

    public ConnectionStatusAdapter(zabe apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public final boolean isConnected() {
        // Asks the wrapped apiClient on every call, so the result is never cached.
        return this.apiClient.isConnected();
    }
}
