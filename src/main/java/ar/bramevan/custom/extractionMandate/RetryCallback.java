/*
 * Last step of the new-mandate chain. It closes the progress dialog that has been open since
 * startMandateFlow. It then opens NewMandateActivity with the limits stored in
 * ConstitutionCallback and the receiver book from PermissionsCallback. GatewayCallback creates it
 * and also calls onError directly when sending its request throws.
 */
package ar.bramevan.custom.extractionMandate;

import unnamed.JsonObject;
import unnamed.ProgressDialogManager;
import unnamed.ReceiptCallback;

class RetryCallback implements ReceiptCallback {
    private final GatewayCallback gatewayCallback;

    RetryCallback(GatewayCallback gatewayCallback) {
        this.gatewayCallback = gatewayCallback;
    }

    @Override
    public void onError(JsonObject responseContent) {
        ProgressDialogManager.getInstance().dismissDialog();
        gatewayCallback.getConstitutionCallback().getBvLimitsCallback().getPermissionsCallback().getActivity().showApiError(responseContent, false);
    }

    @Override
    public void onReceiptReady(JsonObject responseContent) {
        ProgressDialogManager.getInstance().dismissDialog();
        ConstitutionCallback constitutionCallback = gatewayCallback.getConstitutionCallback();
        PermissionsCallback permissionsCallback = constitutionCallback.getBvLimitsCallback().getPermissionsCallback();
        // The arguments follow startNewMandate's order: getMaxDailyLimit fills
        // maxDailyLimitSolutes, and getMaxAmountPerDay goes last, after the book.
        ExtractionMandateActivity.startNewMandate(permissionsCallback.getActivity(),
            constitutionCallback.getMaxAmount(),
            constitutionCallback.getMaxDailyLimit(),
            constitutionCallback.getMaxDuration(),
            permissionsCallback.getBook(),
            constitutionCallback.getMaxAmountPerDay());
    }
}
