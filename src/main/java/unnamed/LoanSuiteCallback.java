/*
 * Chains two server calls behind one ReceiptCallback. The first receipt is parsed with GetEnumRes.
 * On Success, this sets settings.enabledSuite from the MOBILE_LOAN entry and sends
 * ProcessLoanPreApprovedRequest. The second receipt updates config, session and the refresh flag
 * before being handed to delegate. A parse result other than Success, or an error from either
 * call, goes to delegate.onError.
 */
package unnamed;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.challenge.emailAddress.results.GetEnumRes;

public class LoanSuiteCallback implements ReceiptCallback {

    public final InsuranceLoanRequest settings;
    public final String customerId;
    public final MacroAppCompatActivity activity;
    public final ReceiptCallback delegate;

    public LoanSuiteCallback(InsuranceLoanRequest settings,
                             String customerId,
                             MacroAppCompatActivity activity,
                             ReceiptCallback delegate) {
        this.settings = settings;
        this.customerId = customerId;
        this.activity = activity;
        this.delegate = delegate;
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        final GetEnumRes result = GetEnumRes.parse(receipt);

        if (result instanceof GetEnumRes.Success) {
            GetEnumRes.Success success = (GetEnumRes.Success) result;
            // Set before the second request is built, because that request is constructed from
            // settings.
            settings.enabledSuite = EnableSuiteManager.getEnumDescription(success, "MOBILE_LOAN");

            ProcessLoanPreApprovedRequest prRqCashSuite = new ProcessLoanPreApprovedRequest(customerId, settings);
            prRqCashSuite.send(activity.getScreenTitle(), new ReceiptCallback() {
                @Override
                public void onReceiptReady(JsonObject receipt) {
                    try {
                        // A failure reading or saving executionState is only printed; the session
                        // save, the refresh flag and the delegate call below still run.
                        final String executionState = (String) JsonUtils.getByPath("generic.executionState", receipt);
                        //wf executionState
                        ConfigManager3 cm3 = ConfigManager3.getInstance();
                        JsonUtils.saveValue(executionState, cm3.getValue("wf.executionState","RF-06-16"), cm3.context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    final String id = customerId;
                    EnableSuiteManager.Companion.saveSessionFromResponse(receipt, id, false);

                    // Marks the loan product family for refresh before the delegate sees the
                    // receipt.
                    BanelcoSessionHelper.setGlobalRefresh(BanelcoSessionHelper.ProductFamily.LOAN, "true");

                    delegate.onReceiptReady(receipt);
                }

                @Override
                public void onError(JsonObject problem) {
                    delegate.onError(problem);
                }
            });

        } else {
            // The first receipt itself becomes the error payload.
            delegate.onError(receipt);
        }
    }

    @Override
    public void onError(JsonObject problem) {
        delegate.onError(problem);
    }
}
