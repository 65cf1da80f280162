/*
 * Drives entry into the salary advance and loan limit flow. It reads and writes values in the
 * shared workflow JSON context, sends asynchronous requests through BSRequestManager and opens
 * AdvanceSalaryActivity. checkAdvanceSalaryNotFound queries the advance status first, and on
 * success or on an ADVANCE_SALARY_NOT_FOUND error it continues with requestLoanLimits.
 * openLoanLimitFlow picks one of two configuration paths by a feature flag. The progress dialog
 * shown at the start is dismissed on the error paths and in openAdvanceSalary, and the caller's
 * callback is passed along at each step.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.advanceSalary.AdvanceSalaryActivity;
import ar.bramevan.custom.login.UserData;

public class LoanNavigation {
    /**
     * Dotted paths that name values in the workflow JSON context.
     */
    public static final String WF_PROCESS_OFFLINE_EXECUTION_PROCESS = "wf.generic.offlineExecutionProccess";
    public static final String WF_PROCESS_LOAN_OPERATION_ID = "wf.loan.operationId";
    public static final String WF_LOAN_PROSPECT_NUMBER = "wf.loan.prospectNumber";
    public static final String WF_LOAN_TO_PRINCIPAL_AMOUNT = "wf.loanTo.loPrincipalAmount";
    public static final String WF_LOAN_FROM_LO_PRINCIPAL_AMOUNT = "wf.loanFrom.loPrincipalAmount";
    public static final String WF_LOAN_CURRENCY_CODE_MNEMONIC = "wf.loan.currencyCode.mnemonic";
    public static final String WF_LOAN_CURRENCY_CODE_ORIGINALCODES = "wf.loan.currencyCode.originalCodes";
    public static final String WF_LOAN_CURRENCY_CODE_SHORTDESC = "wf.loan.currencyCode.shortDesc";
    public static final String WF_LOAN_CURRENCY_CODE_LONGDESC = "wf.loan.currencyCode.longDesc";
    public static final String LOANS_LIST = "wf.loan";
    public static final String WF_LOAN_ADVANCES_STATUS = "wf.loanAdvanceStatus";
    public static final String WF_PROCESS_LOAN_INITIAL_DISBURSED_AMOUNT = "wf.loan.operationId";

    /**
     * Passed to buildMessage for every request this class sends. FUNCTIONALITY has the same text
     * as the functionality key used when wf.advanceSalaryNotFound is flagged.
     */
    public static final String CHANNEL = "node2z@net.technisys.RF.06.18@PR.58@DB-MB-BI";
    public static final String FUNCTIONALITY = "RF-06-18";

    /**
     * Each limit configuration key (creation, key, token) has a matching code text below.
     */
    public static final String LIMIT_LOAN_CREATION = "PRESTAMO_LIMITE_CREACION";
    public static final String LIMIT_LOAN_KEY = "PRESTAMO_LIMITE_CLAVE";
    public static final String LIMIT_LOAN_TOKEN = "PRESTAMO_LIMITE_TOKEN";
    public static final String LIMIT_LOAN_CREATION_CODE = "(Cod. 1)";
    public static final String LIMIT_LOAN_KEY_CODE = "(Cod. 2)";
    public static final String LIMIT_LOAN_TOKEN_CODE = "(Cod. 3)";

    /**
     * Any lookup or cast failure is printed and turned into an empty string, so callers never get
     * an exception from here.
     */
    public static String getConfigValue(String loanLimitsCreation) {
        try {
            return (String) JsonUtils.getValue(loanLimitsCreation, ConfigManager3.getInstance().context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void requestLoanLimits(MacroAppCompatActivity activity, int tabSelected, UserData user, MacroAppCompatActivity.ResultCallback2 callback) {
        // The error handler keeps the activity, tab, user and callback so the response can resume
        // the flow. LoanAwareCallback wraps it as the network callback.
        SalaryAdvanceErrorHandler errorHandler = new SalaryAdvanceErrorHandler(activity, tabSelected, user, callback);
        MessageBuilder message = new MassiveSelectLoanSalaryAdvanceRequest("15");
        LoanAwareCallback loanCallback = new LoanAwareCallback(errorHandler);
        BSRequestManager.sendRequestAsync(message.buildMessage(CHANNEL), loanCallback);
    }

    public static void openLoanLimitFlow(MacroAppCompatActivity origin, int tabSelected, UserData user, MacroAppCompatActivity.ResultCallback2 callback) {
        if (ConfigManager2.getInstance().isFlagEnabled("nueva_validacion_veda")) {
            // With the flag on, exclusion parameters are sent first and LoanMessageHandler
            // continues the flow. Otherwise the flow waits on the loan configuration subscription.
            LoanConfigHelper.sendExclusionParameters(origin, new LoanMessageHandler(origin, tabSelected, user, callback));
        } else {
            LoanConfigHelper.subscribeToLoanConfig(new LoanCheckCallback(origin, tabSelected, user, callback));
        }
    }

    public static void showError(JsonObject jsonObject, MacroAppCompatActivity activity) {
        // The progress dialog is closed first so the API error is not shown beneath it.
        ProgressDialogManager.getInstance().dismissDialog();
        activity.showApiError(jsonObject, false);
    }

    public static void openAdvanceSalary(MacroAppCompatActivity origin, int tabSelected, UserData user, MacroAppCompatActivity.ResultCallback2 callback) {
        ProgressDialogManager.getInstance().dismissDialog();
        Intent intent = new Intent(origin, AdvanceSalaryActivity.class);
        intent.putExtra("tabSelected", tabSelected);
        intent.putExtra("userData", user);
        // The origin receives request code 518 when the activity returns. The callback is
        // completed with null right away and does not wait for that result.
        origin.startActivityForResult(intent, 518);
        callback.onResult((Object) null);
    }

    public static void checkAdvanceSalaryNotFound(final MacroAppCompatActivity activity, final UserData user, final int tabSelected, final MacroAppCompatActivity.ResultCallback2<Object> callback) {
        // Show a loading dialog
        ProgressDialogManager.getInstance().showDialog(activity);

        // Continue with the loan limits request; when no advance salary exists, flag wf.advanceSalaryNotFound first
        final ReceiptCallback requestCallback = new ReceiptCallback() {
            @Override
            public void onError(JsonObject e) {
                ProgressDialogManager.getInstance().dismissDialog();

                final String loanCode = MacroUtils.getErrorCmmCode(e);
                // Only this error code lets the flow go on: it stores "true" under
                // wf.advanceSalaryNotFound for RF-06-18 before requesting limits. Any other error
                // is shown to the user.
                if ("ADVANCE_SALARY_NOT_FOUND".equals(loanCode)) {
                    final ConfigManager3 instance = ConfigManager3.getInstance();
                    final String path = instance.getKey("wf.advanceSalaryNotFound", "RF-06-18");
                    final JsonObject context = instance.context;
                    JsonUtils.storeValue("true", path, context);

                    requestLoanLimits(activity, tabSelected, user, callback);
                } else {
                    activity.showApiError(e, false);
                }
            }

            @Override
            public void onReceiptReady(JsonObject receipt) {
                // A receipt leads straight to the loan limit request, and unlike onError this path
                // does not dismiss the progress dialog first.
                requestLoanLimits(activity, tabSelected, user, callback);
            }
        };

        String identificador = BanelcoSessionHelper.getUserId();

        // Only the third argument and the user id are filled in; the other positions are sent as
        // empty strings.
        MessageBuilder message = new LoanAdvanceStatusRequest(
                "",
                "",
                "C",
                "",
                identificador);

        // Wraps the receipt callback above before it is handed to the request manager.
        LoanLabelStep loanCallback = new LoanLabelStep(requestCallback);

        BSRequestManager.sendRequestAsync(message.buildMessage(CHANNEL), loanCallback);
    }
}
