package ar.bramevan.custom.extractionMandate;

import ar.bramevan.MacroAppCompatActivity;

import unnamed.BanelcoSessionHelper;
import unnamed.DebitAccountsCallback;
import unnamed.JsonArray;
import unnamed.JsonObject;
import unnamed.MacroUtils;
import unnamed.MassiveSelectAccountDebitForTransfer;
import unnamed.ProgressDialogManager;
import unnamed.ResponseCallback;

/**
 * Runs after the accounts fetch, then sends the debit-account request whose result goes to
 * RetryCallback.
 */
class GatewayCallback implements ResponseCallback {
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
        MacroAppCompatActivity activity = constitutionCallback.getBvLimitsCallback().getPermissionsCallback().getActivity();
        RetryCallback retryCallback = new RetryCallback(this);
        try {
            JsonArray debitAccountsArray = MacroUtils.getDebitAccountsArray(activity.getFunctionality());
            MassiveSelectAccountDebitForTransfer request = new MassiveSelectAccountDebitForTransfer(debitAccountsArray,
                BanelcoSessionHelper.getIdentificationNumber(),
                BanelcoSessionHelper.getIdentificationTypeMnemonic());
            DebitAccountsCallback debitAcountsCallback =
                new DebitAccountsCallback(activity, retryCallback);
            request.send(activity.getScreenTitle(), debitAcountsCallback);
        } catch (Exception e) {
            e.printStackTrace();
            retryCallback.onError(new JsonObject());
        }
    }

    public ConstitutionCallback getConstitutionCallback() {
        return constitutionCallback;
    }
}
