/*
 * Handles the card-validation receipt for ValidateCardActivity. In both cases it dismisses the
 * shared progress dialog. An error also shows a service error; success moves the activity's
 * navigator to its validate-card fragment.
 */
package unnamed;

import ar.bramevan.custom.challenge.validate_card.ValidateCardActivity;

public class ValidateCardListener implements ReceiptCallback {
	public final ValidateCardActivity activity;

	public ValidateCardListener(ValidateCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(JsonObject receipt) {
		// The error is shown before the dialog is dismissed, so the progress dialog stays up until
		// the message is on screen.
		ValidateCardActivity.showServiceError(activity, receipt);
		ProgressDialogManager.getInstance().dismissDialog();
	}

	@Override
	public void onReceiptReady(JsonObject receipt) {
		// The dialog is dismissed before navigation, so the spinner is gone before the next
		// fragment appears.
		ProgressDialogManager.getInstance().dismissDialog();
		activity.mNavigator.navigateTo(activity.mValidateCardFragment);
	}
}
