/*
 * Handles a receipt reply that says whether the chosen day is a holiday. A holiday ends with an
 * error message; any other reply checks the system user session for productCode and then fetches
 * accounts for the fixed deposit operation with a RetryRequestCallback.
 */
package unnamed;

import ar.bramevan.MacroAppCompatActivity;

public class FixedDepositCallback implements ReceiptCallback {
    public final MacroAppCompatActivity activity;
    public final String productCode;

    public FixedDepositCallback(MacroAppCompatActivity activity, String productCode) {
        this.activity = activity;
        this.productCode = productCode;
    }

    @Override
    public void onReceiptReady(JsonObject json) {

        // Only the exact string "true" counts as a holiday; a missing key or any other text takes
        // the else branch. The progress dialog is dismissed on the holiday path and in onError,
        // but not on the accounts path.
        String isHoliday = JsonUtils.getString("generic.isHoliday", json);
        //indica si el dia seleccionado es feriado
        if ("true".equals(isHoliday)) {
            ProgressDialogManager.getInstance().dismissDialog();
            activity.showErrorOrMessage(activity.getString(R.string.dialog_holiday_date_not_allowed), false);
        } else {
            SystemUserSession.Companion.checkSystemUserSession(productCode);
            MacroUtils.fetchAccounts(
                    "node64z@net.technisys.RF.06.13@PR.58@DB-MB-BI",
                    "ROL@ConstitucionPlazoFijo",
                    "RF-06-13",
                    new RetryRequestCallback(activity)
            );
        }

    }

    @Override
    public void onError(JsonObject json) {
        ProgressDialogManager.getInstance().dismissDialog();
        activity.showApiError(json, false);
    }
}
