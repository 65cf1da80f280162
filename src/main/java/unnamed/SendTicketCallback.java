/*
 * Handles the result of sending a ticket by email for SendTicketByEmailActivity. Both callbacks
 * first dismiss the shared progress dialog. An error is then shown as an API error. On success,
 * the two input layouts given at construction are cleared and a success dialog is shown.
 */
package unnamed;

import ar.bramevan.custom.myTickets.SendTicketByEmailActivity;
import ar.bramevan.custom.widget.CustomTextInputLayout;

public class SendTicketCallback implements ReceiptCallback {

    public final SendTicketByEmailActivity activity;
    public final CustomTextInputLayout firstLayout;
    public final CustomTextInputLayout secondLayout;

    public SendTicketCallback(SendTicketByEmailActivity activity, CustomTextInputLayout firstLayout, CustomTextInputLayout secondLayout) {
        this.activity = activity;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
    }

    @Override
    public void onError(JsonObject statusHeader) {
        ProgressDialogManager.getInstance().dismissDialog();
        activity.showApiError(statusHeader, false);
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        ProgressDialogManager.getInstance().dismissDialog();

        activity.clearFields(firstLayout, secondLayout);
        activity.showTitledDialog(activity.getString(R.string.txt_success), true);
    }
}
