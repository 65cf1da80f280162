/*
 * Handles the account-fetch reply in the new-mandate chain and sends the debit-account selection
 * request that comes next. onReceiptReady ignores the reply body. It takes the debit accounts for
 * the activity's functionality code and sends them with the session's identification number and
 * type mnemonic, under the activity's screen title. The reply goes to a debit-accounts callback
 * that is given a RetryCallback. Errors close the progress dialog and show the API error on the
 * activity.
 */
package ar.bramevan.custom.extractionMandate;

import ar.bramevan.MacroAppCompatActivity;

import unnamed.BanelcoSessionHelper;
import unnamed.BanelcoDebitAccountsCallback;
import unnamed.JsonArray;
import unnamed.JsonObject;
import unnamed.MacroUtils;
import unnamed.MassiveSelectAccountDebitForTransfer;
import unnamed.ProgressDialogManager;
import unnamed.ReceiptCallback;

class GatewayCallback implements ReceiptCallback {
    private final ConstitutionCallback constitutionCallback;

    GatewayCallback(ConstitutionCallback constitutionCallback) {
        this.constitutionCallback = constitutionCallback;
    }
    @Override
    public void onError(JsonObject responseContent) {
        ProgressDialogManager.getInstance().dismissDialog();
        constitutionCallback.getBvLimitsCallback().getPermissionsCallback().getActivity().showApiError(responseContent, false);
    }

    @Override
    public void onReceiptReady(JsonObject responseContent) {
        // The activity is reached back through the ConstitutionCallback, BvLimitsCallback and
        // PermissionsCallback chain.
        MacroAppCompatActivity activity = constitutionCallback.getBvLimitsCallback().getPermissionsCallback().getActivity();
        RetryCallback retryCallback = new RetryCallback(this);
        try {
            JsonArray debitAccountsArray = MacroUtils.getDebitAccountsArray(activity.getFunctionality());
            MassiveSelectAccountDebitForTransfer request = new MassiveSelectAccountDebitForTransfer(debitAccountsArray,
                BanelcoSessionHelper.getIdentificationNumber(),
                BanelcoSessionHelper.getIdentificationTypeMnemonic());
            BanelcoDebitAccountsCallback debitAcountsCallback =
                new BanelcoDebitAccountsCallback(activity, retryCallback);
            request.send(activity.getScreenTitle(), debitAcountsCallback);
        } catch (Exception e) {
            e.printStackTrace();
            retryCallback.onError(new JsonObject());
        }
    }

    /**
     * RetryCallback uses this to reach the stored limits and, through the chain, the activity.
     */
    public ConstitutionCallback getConstitutionCallback() {
        return constitutionCallback;
    }
}
