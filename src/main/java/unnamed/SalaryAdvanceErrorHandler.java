/*
 * Receipt callback that continues to the loan limit flow on success and on error alike. It uses
 * the activity, request code, user data and result callback stored at construction. On error it
 * first extracts a message from the receipt and stores it with JsonUtils.storeValue under a key
 * taken from ConfigManager3.
 */
package unnamed;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.login.UserData;

public class SalaryAdvanceErrorHandler implements ReceiptCallback {
    public final MacroAppCompatActivity activity;
    public final int requestCode;
    public final UserData userData;
    public final MacroAppCompatActivity.ResultCallback2 callback;

    public SalaryAdvanceErrorHandler(MacroAppCompatActivity activity, int requestCode, UserData userData, MacroAppCompatActivity.ResultCallback2 callback) {
        this.activity = activity;
        this.requestCode=requestCode;
        this.userData=userData;
        this.callback=callback;
    }

    @Override
    public void onReceiptReady(JsonObject receiptObject) {
        LoanNavigation.openLoanLimitFlow(activity, requestCode, userData, callback);
    }

    @Override
    public void onError(JsonObject receiptObject) {
        ConfigManager3 configManager = ConfigManager3.getInstance();
        String errorMessage = MacroUtils.getErrorMessage(receiptObject);
        // The message is kept under this functionality's key for the loan limit screen.
        String key = configManager.getKey("wf.errorMassiveSelectLoanSalaryAdvanceByUser", "RF-06-18");
        // The message is stored before navigating, so the value is in place when the flow opens.
        JsonUtils.storeValue(errorMessage, key, configManager.context);
        LoanNavigation.openLoanLimitFlow(activity, requestCode, userData, callback);
    }
}
