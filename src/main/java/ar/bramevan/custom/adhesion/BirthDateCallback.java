/*
 * Receives the individual data lookup started by VerifyCustomerCallback and moves the flow to the
 * user-and-password step with the returned birth date. The response must parse to the Success
 * variant, or the cast throws ClassCastException. On error it dismisses the progress dialog and
 * shows an error message, which also sets clearTop so back logs out.
 */
package ar.bramevan.custom.adhesion;

import ar.bramevan.custom.adhesion.results.$AutoValue_SingleSelectBasicIndividualDataAndCuitRes_Success;
import ar.bramevan.custom.adhesion.results.SingleSelectBasicIndividualDataAndCuitRes;

import unnamed.JsonObject;
import unnamed.MacroUtils;
import unnamed.ProgressDialogManager;
import unnamed.ReceiptCallback;

class BirthDateCallback implements ReceiptCallback {

    private final VerifyCustomerCallback verifyCustomerCallback;

    BirthDateCallback(VerifyCustomerCallback verifyCustomerCallback) {
        this.verifyCustomerCallback = verifyCustomerCallback;
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        SingleSelectBasicIndividualDataAndCuitRes.Success successResponse =
                (SingleSelectBasicIndividualDataAndCuitRes.Success)
                        SingleSelectBasicIndividualDataAndCuitRes.parse(response);

        // The birthDate string is passed on as returned; it is not reformatted here.
        String formattedDate = (($AutoValue_SingleSelectBasicIndividualDataAndCuitRes_Success) successResponse).birthDate;
        AdhesionTermsAndConditionsActivity.showDataConfirmationStep(verifyCustomerCallback.activity, verifyCustomerCallback.state, formattedDate);
    }

    @Override
    public void onError(JsonObject errorResponse) {
        ProgressDialogManager.getInstance().dismissDialog();
        AdhesionTermsAndConditionsActivity activity = verifyCustomerCallback.activity;
        AdhesionTermsAndConditionsActivity.showErrorMessage(activity, activity.getErrorMessage(errorResponse), MacroUtils.Severity.ERROR);
    }

}
