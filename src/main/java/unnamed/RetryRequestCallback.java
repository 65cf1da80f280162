/*
 * Chains requests before FixedTermActivity opens: it checks for debit accounts, runs a
 * token-optional fetch and then fetches subproduct ranges, starting each step only after the
 * previous one succeeds. Every branch, success or error, dismisses the shared progress dialog
 * before showing anything.
 */
package unnamed;

import android.content.Intent;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.fixedTerm.FixedTermActivity;

public class RetryRequestCallback implements ReceiptCallback {
	public final MacroAppCompatActivity activity;
	public RetryRequestCallback(MacroAppCompatActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReceiptReady(JsonObject json) {
	
		if (MacroUtils.hasDebitAccounts("RF-06-13")) {
			MacroUtils.fetchWithOptionalToken("node64z@net.technisys.RF.06.13@PR.58@DB-MB-BI", "RF-06-13", new ReceiptCallback() {
				@Override
				public void onReceiptReady(JsonObject json) {
					FixedTermUtils.fetchSubproductRanges("18220", new ReceiptCallback() {
						@Override
						public void onReceiptReady(JsonObject json) {
							ProgressDialogManager.getInstance().dismissDialog();
							Intent intent = new Intent(activity, FixedTermActivity.class);
							// Request code 500 identifies this launch in the activity's result
							// handling.
							activity.startActivityForResult(intent, 500);
						}
						
						@Override
						public void onError(JsonObject json) {
							ProgressDialogManager.getInstance().dismissDialog();
							activity.showApiError(json, false);
						}
					});
				}
				
				@Override
				public void onError(JsonObject json) {
					ProgressDialogManager.getInstance().dismissDialog();
					activity.showApiError(json, false);
				}
			});
			
		} else {
			// Without debit accounts no request is made, and the user gets a message instead.
			ProgressDialogManager.getInstance().dismissDialog();
			activity.showMessage(activity.getString(R.string.no_debit_accounts_with_pesos), false);
		}
	}
	
	@Override
	public void onError(JsonObject json) {
		ProgressDialogManager.getInstance().dismissDialog();
		// An error body that prints as an empty object carries nothing to show, so a generic
		// message replaces it.
		if (json.toString().equals("{}")) {
			activity.showMessage(activity.getString(R.string.errorOccurred), false);
		} else {
			activity.showApiError(json, false);
		}
		
	}
}
