/*
 * Handles the reply to the challenge verification that SelfManagementActivity.showFragment sends.
 * A successful reply is saved into the activity's state, and then, whatever the parsed result, a
 * summaries request goes out for the customer. SummariesCallback receives that reply and holds
 * this callback so it can read the flow flag, the respondent user and the activity. An error reply
 * dismisses the progress dialog and is shown through SelfManagementActivity.showResponseError.
 */
package ar.bramevan.custom.selfManagement;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.CMMError;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.selfManagement.result.VerifyCustomerChallengeRes;

import unnamed.ChallengeError;
import unnamed.ChallengeParseError;
import unnamed.ConfigManager3;
import unnamed.CustomerRequests;
import unnamed.ESummaryCentralRequest;
import unnamed.JsonObject;
import unnamed.ProgressDialogManager;
import unnamed.ReceiptCallback;
import unnamed.SummariesRequestHandler;
import unnamed.WrappedException2;

public class ChallengeCallback implements ReceiptCallback {
    /**
     * Holds showFragment's customerExists argument. It is true after an ATM key is submitted and
     * false from the get-key branches of routeByKeyType. SummariesCallback continues to
     * AdhesionActivity when true and to the RNP challenge when false.
     */
    final boolean adhesionFlow;
    final SelfManagementActivity selfManagementActivity;
    /**
     * This is the state showFragment was called with, captured here and later used as the base for
     * the stored challenge result.
     */
    final SelfManagementState state;
    final MacroAppCompatActivity macroActivity;
    final RespondentUser respondentUser;

    public ChallengeCallback(SelfManagementActivity selfManagementActivity, SelfManagementState state, MacroAppCompatActivity activity, boolean adhesionFlow, RespondentUser respondentUser){
        this.selfManagementActivity = selfManagementActivity;
        this.state = state;
        this.macroActivity = activity;
        this.adhesionFlow = adhesionFlow;
        this.respondentUser = respondentUser;

    }
    @Override
    public void onReceiptReady(JsonObject response) {
        VerifyCustomerChallengeRes result;
        try {
            // Parsing falls back from Success to a ChallengeError holding the CMM error, then to a
            // ChallengeParseError.
            result = VerifyCustomerChallengeRes.Success.parseSuccess(response);
        } catch (WrappedException2 e) {
            try {
                result = new ChallengeError(CMMError.fromJson(response));
            } catch (WrappedException2 e1) {
                result = new ChallengeParseError();
            }
        }
        if (result instanceof VerifyCustomerChallengeRes.Success) {
            // This is built from the state captured at construction, so it replaces whatever
            // mSelfManagementState holds now. A non-Success result leaves the activity's state
            // without a challenge result, and SummariesCallback then finds it null.
            selfManagementActivity.mSelfManagementState = state.toBuilder().setVerifyCustomerChallengeRes((VerifyCustomerChallengeRes.Success) result).build();
        }
        // The summaries request is sent for every parsed result, including errors. The progress
        // dialog stays up until SummariesCallback dismisses it or starts the RNP flow.
        Customer customer = CustomerRequests.buildCustomer(macroActivity);
        SummariesCallback summariesCallback = new SummariesCallback(this);
        ConfigManager3 configManager = ConfigManager3.getInstance();
        new ESummaryCentralRequest(customer).send(new SummariesRequestHandler(configManager, macroActivity, summariesCallback));
    }

    @Override
    public void onError(JsonObject response) {
        ProgressDialogManager.getInstance().dismissDialog();
        SelfManagementActivity.showResponseError(selfManagementActivity, response);
    }
}
