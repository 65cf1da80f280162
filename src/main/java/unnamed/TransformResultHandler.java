/*
 * Handles two message kinds on its looper for the owner. A message with what 0 carries a
 * PendingResult that is passed on, under the owner's lock, to the object from zada.zac. A message
 * with what 1 carries a RuntimeException that is rethrown on this thread. Any other what value is
 * ignored.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.zacp;
import com.google.android.gms.common.api.internal.zada;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.base.zau;

public final class TransformResultHandler extends zau {
    public final zada owner;

    public TransformResultHandler(zada owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message message) {
        int what = message.what;
        if (what == 0) {
            PendingResult pendingResult = (PendingResult) message.obj;
            synchronized (zada.zad(this.owner)) {
                // checkNotNull throws if zada.zac gives null, so the branches below never see a
                // null target.
                zada next = Preconditions.checkNotNull(zada.zac(this.owner));
                Status status;
                // A null result becomes a failure Status, and a zacp result passes its zaa()
                // value; both go through zada.zag, while any other result goes to zai.
                if (pendingResult == null) {
                    status = new Status(13, "Transform returned null");
                    zada.zag(next, status);
                } else if (pendingResult instanceof zacp) {
                    zada.zag(next, ((zacp) pendingResult).zaa());
                } else {
                    next.zai(pendingResult);
                }
            }
        } else if (what == 1) {
            RuntimeException runtimeException = (RuntimeException) message.obj;
            StringBuilder stringBuilder = new StringBuilder("Runtime exception on the transformation worker thread: ");
            stringBuilder.append(runtimeException.getMessage());
            throw runtimeException;
        }
    }
}
