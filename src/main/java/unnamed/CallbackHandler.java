/*
 * Dispatches messages arriving on the given Looper to static calls on the stored client. Code 1
 * runs zabe.zaj, code 2 runs zabe.zai, and any other code does nothing.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;

import com.google.android.gms.common.api.internal.zabe;
import com.google.android.gms.internal.base.zau;

public final class CallbackHandler extends zau {
    public final zabe apiClient;

    public CallbackHandler(zabe apiClient, Looper looper) {
        super(looper);
        this.apiClient = apiClient;
    }

    @Override
    public final void handleMessage(Message message) {
        // Message codes 1 and 2 select which of the client's callbacks to run
        switch(message.what) {
            case 1:
                zabe.zaj(this.apiClient);
                break;
            case 2:
                zabe.zai(this.apiClient);
            default:
                return;
        }
    }
}
