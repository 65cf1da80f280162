/*
 * Receipt callback for the send-ticket-by-email screen. Both outcomes first dismiss the shared
 * progress dialog. On error the activity shows the API error; on success it clears both email
 * fields and shows a sent confirmation dialog.
 */
package unnamed;

import ar.bramevan.custom.myTickets.SendTicketByEmailActivity;
import ar.bramevan.custom.widget.CustomTextInputLayout;

public class TicketEmailCallback implements ReceiptCallback {
    public final SendTicketByEmailActivity activity;
    public final CustomTextInputLayout inputLayout;
    public final CustomTextInputLayout confirmLayout;

    public TicketEmailCallback(SendTicketByEmailActivity activity, CustomTextInputLayout inputLayout, CustomTextInputLayout confirmLayout) {
        this.activity = activity;
        this.inputLayout = inputLayout;
        this.confirmLayout = confirmLayout;
    }

    @Override
    public void onError(JsonObject jsonObject) {
        ProgressDialogManager.getInstance().dismissDialog();
        activity.showApiError(jsonObject, false);
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        ProgressDialogManager.getInstance().dismissDialog();
        // Fields are cleared only on success, so a failed send keeps the entered addresses for
        // another attempt.
        activity.clearFields(inputLayout, confirmLayout);
        activity.showTitledDialog(activity.getString(R.string.event_ticket_email_sent), true);
    }
}
