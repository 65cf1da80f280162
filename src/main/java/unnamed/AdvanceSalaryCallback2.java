/*
 * Handles the result of an advance-salary request made from AdvanceSalaryActivity. On error it
 * dismisses the progress dialog, logs an analytics event, notifies the activity's confirmation
 * listener and shows the API error. On success it stores the date as the activity's cancelDate and
 * checks the type. For type "s" it builds a dialog from loan config values. Any other type goes to
 * the activity's own confirmation dialog.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import ar.bramevan.custom.advanceSalary.AdvanceSalaryActivity;
import ar.bramevan.custom.widget.CustomFontTextView;

public class AdvanceSalaryCallback2 implements ReceiptCallback {
    public final AdvanceSalaryActivity activity;
    /**
     * These values are captured at construction and used when the response arrives. The date is
     * shown in the dialog and is also passed on to retry and to the confirmation dialog.
     */
    public final String date;
    public final String type;
    public final boolean allowConfirm;

    public AdvanceSalaryCallback2(AdvanceSalaryActivity activity, String date, String type, boolean allowConfirm) {
        this.activity = activity;
        this.date = date;
        this.type = type;
        this.allowConfirm = allowConfirm;
    }

    @Override
    public void onError(JsonObject error) {
        ProgressDialogManager.getInstance().dismissDialog();
        AnalyticsTracker2.Companion.logEvent(activity, "Solicitud_AdelantoSueldo_Error_5");
        AdvanceSalaryActivity.notifyConfirmationListener(activity);
        activity.showApiError(error, false);
    }

    @Override
    public void onReceiptReady(JsonObject l) {
        // cancelDate is set before the branch, so it is updated for every type.
        activity.cancelDate = date;
        ProgressDialogManager.getInstance().dismissDialog();
        // Putting the constant first in equals sends a null type to the else branch instead of
        // throwing.
        if ("s".equals(this.type)) {
            final String dateFinal = date;
            final boolean mAllowConfirm = this.allowConfirm;
            final AdvanceSalaryActivity mActivity = activity;

            // Inflamos la vista del dialogo que sale al pedir adelanto de sueldo
            View dialogView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_advance_salary, null);
            CustomFontTextView totalAmount = dialogView.findViewById(R.id.tv_amount_to_disburse_value);
            // The disbursed-amount config string is parsed as a double before it is formatted. A
            // non-numeric value throws NumberFormatException and a null one throws
            // NullPointerException, so the dialog is never shown.
            String totalAmountString = mActivity.getString(R.string.advance_salary_first_dialog_amount_to_disburse_value,
                    MoneyFormat.formatAmount(Double.parseDouble(LoanNavigation.getConfigValue("wf.loan.initialDisbursedAmount"))));
            totalAmount.setText(totalAmountString);
            CustomFontTextView totalAmountDate = dialogView.findViewById(R.id.tv_amount_to_disburse_date);
            totalAmountDate.setText(dateFinal);
            CustomFontTextView annualRate = dialogView.findViewById(R.id.nominal_annual_rate);
            // The two rates and the total financial cost all reuse the same format resource, each
            // inserting the raw config string unchanged.
            String annualRateString = mActivity.getString(R.string.advance_salary_first_dialog_annual_rates,
                    LoanNavigation.getConfigValue("wf.loan.annualInterestRate"));
            annualRate.setText(annualRateString);
            CustomFontTextView effectiveAnnualRate = dialogView.findViewById(R.id.effective_annual_rate);
            String effectiveAnnualRateString = mActivity.getString(R.string.advance_salary_first_dialog_annual_rates,
                    LoanNavigation.getConfigValue("wf.loan.effectiveAnnualRate"));
            effectiveAnnualRate.setText(effectiveAnnualRateString);
            CustomFontTextView fee = dialogView.findViewById(R.id.tv_fee);
            String feeString = mActivity.getString(R.string.advance_salary_first_dialog_annual_rates,
                    LoanNavigation.getConfigValue("wf.loan.totalFinancialCost"));
            fee.setText(feeString);

            AlertDialog.Builder addAccountDialog = new AlertDialog.Builder(mActivity);
            addAccountDialog.setView(dialogView);
            // Retry is offered only when allowConfirm is true, and it passes the captured date
            // back to the activity. The cancel button is added in every case.
            if (mAllowConfirm) {
                addAccountDialog.setPositiveButton(R.string.general_retry_button,
                        (dialog, which) -> mActivity.onRetryClick(dateFinal, dialog, which));
            }
            addAccountDialog.setNegativeButton(R.string.cancel_button,
                    (dialog, which) -> mActivity.onCancelClick(dialog, which));
            addAccountDialog.show();
        } else {
            activity.showConfirmationDialog(date);
        }

    }
}
