/*
 * Handles the result of a receipt request for the global position screen. Whether the receipt
 * arrives or fails, it closes the shared progress dialog and opens loan selection on the held
 * activity.
 */
package unnamed;

import ar.bramevan.custom.globalPosition.GlobalPositionActivity;

public class GlobalPositionListener implements ReceiptCallback {

	public final GlobalPositionActivity activity;

	public GlobalPositionListener(GlobalPositionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceiptReady(JsonObject pdf) {
		ProgressDialogManager.getInstance().dismissDialog();
		GlobalPositionActivity.openSelectLoanToPay(activity);
	}

	@Override
	public void onError(JsonObject error) {
		ProgressDialogManager.getInstance().dismissDialog();
		GlobalPositionActivity.openSelectLoanToPay(activity);
	}
}
