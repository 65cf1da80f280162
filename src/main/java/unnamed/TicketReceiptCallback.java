/*
 * Receipt callback for a payment history ticket. On success it dismisses the shared progress
 * dialog, extracts the encoded receipt from the response and downloads it as a PDF named after the
 * ticket. On error it dismisses the dialog and shows the API error in the activity without
 * finishing it.
 */
package unnamed;

import android.text.TextUtils;

import ar.bramevan.custom.pmc.PaymentsHistoryActivity;
import ar.bramevan.custom.pmc.model.TicketPmc;
import ar.bramevan.virtualWallet.R;

public class TicketReceiptCallback implements ReceiptCallback {
    public final PaymentsHistoryActivity activity;
    public final TicketPmc ticket;

    public TicketReceiptCallback(PaymentsHistoryActivity activity, TicketPmc ticket) {
        this.activity = activity;
        this.ticket = ticket;
    }

    @Override
    public void onReceiptReady(JsonObject result) {
        // The dialog is dismissed first on both the success and error paths, so it does not stay
        // up once the response arrives.
        ProgressDialogManager.getInstance().dismissDialog();
        String encodedReceipt = PaymentsHistoryActivity.extractImage64(activity, result);

        if (encodedReceipt != null) {
            // File name: origin customer name plus due date, or a fixed default
            String fileName;
            try {
                if (ticket.eftOriginCompany != null && !TextUtils.isEmpty(ticket.eftOriginCompany.originCustomerName)) {
                    // The name is the origin customer name directly followed by the formatted due
                    // date, with no separator. A missing company or an empty name gives
                    // "pmc_ticket", and so does any exception thrown while formatting.
                    fileName = ticket.eftOriginCompany.originCustomerName + DateUtils.formatServiceDateToDisplay(ticket.dueDate);
                } else {
                    fileName = "pmc_ticket";
                }
            } catch (Exception e) {
                e.printStackTrace();
                fileName = "pmc_ticket";
            }
            PdfDownloader.downloadPdf(encodedReceipt, fileName, activity);
        } else {
            // When no encoded receipt can be extracted, nothing is downloaded and the
            // delivery_failed_write message is shown instead.
            activity.showErrorMessage(activity.getString(R.string.delivery_failed_write), false);
        }
    }

    @Override
    public void onError(JsonObject error) {
        ProgressDialogManager.getInstance().dismissDialog();
        activity.showApiError(error, false);
    }
}
