/*
 * Handler on the given Looper that forwards every message it receives, together with its Rpc
 * instance, to Rpc's static method.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;

import com.google.android.gms.cloudmessaging.Rpc;
import com.google.android.gms.internal.cloudmessaging.zzf;

public final class RpcHandler extends zzf {

    public final Rpc rpc;

    public RpcHandler(Rpc rpc, Looper looper) {
        super(looper);
        this.rpc = rpc;
    }

    @Override
    public final void handleMessage(Message message) {
        Rpc.zzc(this.rpc, message);
    }
}
