/*
 * Handles the outcome of an advance-salary receipt request, and both outcomes first dismiss the
 * shared progress dialog. An error is shown on the advance-salary activity. Success hands the host
 * activity, the user data and the mode to LoanNavigation, along with a listener that finishes the
 * advance-salary activity.
 */
package unnamed;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.advanceSalary.AdvanceSalaryActivity;

public class AdvanceSalaryCallback implements ReceiptCallback {
    public final AdvanceSalaryActivity activity;
    public final MacroAppCompatActivity hostActivity;
    public final int mode;

    public AdvanceSalaryCallback(AdvanceSalaryActivity activity, MacroAppCompatActivity hostActivity, int mode) {
        this.activity = activity;
        this.hostActivity = hostActivity;
        this.mode = mode;
    }

    @Override
    public void onError(JsonObject error) {
        ProgressDialogManager.getInstance().dismissDialog();
        activity.showApiError(error, false);
    }

    @Override
    public void onReceiptReady(JsonObject result) {
        ProgressDialogManager.getInstance().dismissDialog();
        // The result JSON is not read here, so navigation depends only on the user data and the
        // mode.
        LoanNavigation.checkAdvanceSalaryNotFound(hostActivity, activity.muserData, mode, v -> activity.finish());
    }
}
