/*
 * Handles the adhesion data fetch started after avatar selection. It looks up the individual data
 * of the userId from the verification result and lets BirthDateCallback show the next step,
 * sharing this callback's activity and state. Errors dismiss the progress dialog and show a status
 * dialog.
 */
package ar.bramevan.custom.adhesion;

import ar.bramevan.custom.selfManagement.$AutoValue_SelfManagementState;
import ar.bramevan.custom.selfManagement.SelfManagementState;
import ar.bramevan.custom.selfManagement.result.$AutoValue_VerifyCustomerRes_Success;

import unnamed.CustomerRequests;
import unnamed.JsonObject;
import unnamed.ReceiptCallback;

class VerifyCustomerCallback implements ReceiptCallback {
    final AdhesionTermsAndConditionsActivity activity;
    /**
     * State from the avatar fragment; BirthDateCallback passes it on to showDataConfirmationStep.
     */
    final SelfManagementState state;

    VerifyCustomerCallback(AdhesionTermsAndConditionsActivity activity, SelfManagementState state) {
        this.activity = activity;
        this.state = state;
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        // The verification result must be the Success variant, or the cast throws before the
        // lookup is sent.
        String userId = (($AutoValue_VerifyCustomerRes_Success) (($AutoValue_SelfManagementState) state).verifyCustomerRes).userId;
        CustomerRequests.fetchIndividualData(userId, new BirthDateCallback(this));
    }

    @Override
    public void onError(JsonObject errorResponse) {
        AdhesionTermsAndConditionsActivity.showResponseError(activity, errorResponse);
    }
}
