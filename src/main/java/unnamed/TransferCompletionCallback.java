/*
 * Session listener that, whatever the session outcome, asks the transfers activity to show its
 * confirm dialog with the stored context, alias and reference.
 */
package unnamed;

import android.content.Context;

import ar.bramevan.custom.transfers.TransfersGeneralActivity;

public class TransferCompletionCallback implements SystemUserSession.SessionListener {
    public final TransfersGeneralActivity activity;
    public final Context context;
    public final String alias;
    public final String reference;

    public TransferCompletionCallback(TransfersGeneralActivity activity, Context context, String alias, String reference) {
        this.activity = activity;
        this.context = context;
        this.alias = alias;
        this.reference = reference;
    }

    /**
     * Error and success run the same call, so the confirm dialog appears either way.
     */
    @Override
    public void onError() {
        activity.showConfirmDialog(context, alias, reference);
    }

    @Override
    public void onSuccess() {
        activity.showConfirmDialog(context, alias, reference);
    }
}
