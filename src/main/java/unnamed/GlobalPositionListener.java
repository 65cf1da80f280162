package unnamed;

import ar.bramevan.custom.globalPosition.GlobalPositionActivity;

/**
 * Success and error are handled the same way: the dialog is dismissed, then the activity is
 * notified. Neither argument is read.
 */
public class GlobalPositionListener implements ReceiptCallback {

	public final GlobalPositionActivity activity;

	public GlobalPositionListener(GlobalPositionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceiptReady(u89 pdf) {
		ProgressDialogManager.getInstance().dismissDialog();
		GlobalPositionActivity.onReceiptFinished(activity);
	}

	@Override
	public void onError(u89 error) {
		ProgressDialogManager.getInstance().dismissDialog();
		GlobalPositionActivity.onReceiptFinished(activity);
	}
}
