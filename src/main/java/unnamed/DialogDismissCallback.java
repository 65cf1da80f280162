/*
 * When zaa is invoked, it passes the owner's connectionHolder to zap.zag and then closes the
 * dialog. It dismisses the dialog only if it is still showing, so a dialog that is already closed
 * is left alone.
 */
package unnamed;

import android.app.Dialog;

import com.google.android.gms.common.api.internal.zabw;
import com.google.android.gms.common.api.internal.zap;

public final class DialogDismissCallback extends zabw {
    public final ResolutionRunnable owner;
    public final Dialog dialog;

    public DialogDismissCallback(ResolutionRunnable owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void zaa() {
        zap.zag(this.owner.connectionHolder);
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
