/*
 * ReceiptCallback for the global position screen. Both outcomes first dismiss the shared progress
 * dialog. Then the activity either shows the API error or opens judicial payments, using the
 * receipt's enums array as a string.
 */
package unnamed;

import ar.bramevan.custom.globalPosition.GlobalPositionActivity;

public class GlobalPositionListener2 implements ReceiptCallback {

    public final GlobalPositionActivity activity;

    public GlobalPositionListener2(GlobalPositionActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onError(JsonObject response) {

        ProgressDialogManager.getInstance().dismissDialog();
        this.activity.showApiError(response, false);
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {

        // A WrappedException2 thrown after dismissal is shown as an API error, and the activity then gets
        // no enums.
        try {
            ProgressDialogManager.getInstance().dismissDialog();

            JsonArray enums = receipt.g("enums");
            GlobalPositionActivity.openJudicialPayments(activity, enums.toString());
        } catch (WrappedException2 e) {
            e.printStackTrace();
            // The receipt itself is passed as the error response, so the progress dialog is
            // dismissed a second time.
            onError(receipt);
        }
    }
}
