package unnamed;

import ar.bramevan.custom.advanceSalary.AdvanceSalaryActivity;

/**
 * Result of the confirmed salary advance: the stored confirmation handler runs either way; a
 * success shows the result screen with the reply's offline-process flag (stored by
 * LoanAdvanceListener), an error the error screen.
 */
public class AdvanceSalaryConfirmCallback implements ReceiptCallback {
    public final AdvanceSalaryActivity activity;

    public AdvanceSalaryConfirmCallback(AdvanceSalaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(JsonObject error) {
        AdvanceSalaryActivity.notifyConfirmationListener(activity);
        AdvanceSalaryActivity.dismissProgressAndShow(activity, activity.getErrorMessage(error), MacroUtils.getErrorSeverity(error));
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        ProgressDialogManager.getInstance().dismissDialog();
        AdvanceSalaryActivity.notifyConfirmationListener(activity);
        AdvanceSalaryActivity.showInTimeFragment(activity, LoanNavigation.getConfigValue("wf.generic.offlineProccess"));
    }
}
