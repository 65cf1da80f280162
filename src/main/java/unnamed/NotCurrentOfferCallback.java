/*
 * Handles the response for a salary advance offer that is not current. An error is shown through
 * LoanNavigation. On success it parses the receipt, dismisses the progress dialog, builds the body
 * text from enum keys and a string resource, appends any extra message, and shows a link dialog.
 */
package unnamed;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.R;
import ar.bramevan.custom.challenge.emailAddress.results.GetEnumRes;

public class NotCurrentOfferCallback implements ReceiptCallback {
	public final MacroAppCompatActivity activity;
	public final String message;

	public NotCurrentOfferCallback(MacroAppCompatActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void onError(JsonObject err) {
		LoanNavigation.showError(err, this.activity);
	}

	@Override
	public void onReceiptReady(JsonObject receipt) {
		// The cast assumes a Success result; any other parse result throws ClassCastException
		// before the dialog is dismissed.
		GetEnumRes.Success success = (GetEnumRes.Success) GetEnumRes.parse(receipt);
		ProgressDialogManager.getInstance().dismissDialog();
		String bodyMessage = AnalyticsTracker.composeMessage(success, "notCurrentOfferSalaryAdvance", "notCurrentOfferSalaryAdvanceLink", "", activity.getString(R.string.m_not_current_offer_salary_advance_link));
		// A null or empty message leaves the body as it is; otherwise the message goes on a new
		// line, e.g. body "A" and message "B" give "A\nB".
		if (this.message != null && !this.message.isEmpty()) {
			StringBuilder sb = new StringBuilder();
			sb.append("\n");
			sb.append(this.message);
			bodyMessage = bodyMessage.concat(sb.toString());
		}
		// The link comes from the enum entry "linkOfMessageSalaryAdvance", and the title comes
		// from a string resource.
		this.activity.showLinkDialog(bodyMessage, AppUtils3.findEnumLongDesc(success, "linkOfMessageSalaryAdvance"), this.activity.getString(R.string.m_adelantosSalario), false, this.activity);
	}
}
