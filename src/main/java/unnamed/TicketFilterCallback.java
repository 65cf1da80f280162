/*
 * Receipt callback bound to one FilterTicketsActivity. On success it closes the shared progress
 * dialog, reloads the activity's operation types and enables the operation-type spinner. On error
 * it closes the dialog, shows the API error and resets the operation types.
 */
package unnamed;

import ar.bramevan.custom.myTickets.FilterTicketsActivity;
import ar.bramevan.virtualWallet.R;

public class TicketFilterCallback implements ReceiptCallback {

    public final FilterTicketsActivity activity;

    public TicketFilterCallback(FilterTicketsActivity filterTicketsActivity) {
        this.activity = filterTicketsActivity;
    }

    @Override
    public void onReceiptReady(JsonObject jsonObject) {
        // Dismissed first in both callbacks, so the progress dialog closes whichever outcome
        // arrives.
        ProgressDialogManager.getInstance().dismissDialog();
        FilterTicketsActivity.reloadOperationTypes(this.activity);
        // The operation-type spinner is re-enabled only on success.
        this.activity.findViewById(R.id.optype_spinner).setEnabled(true);
    }

    @Override
    public void onError(JsonObject jsonObject) {
        ProgressDialogManager.getInstance().dismissDialog();
        this.activity.showApiError(jsonObject, false);
        FilterTicketsActivity.resetOpTypes(this.activity);
    }
}
