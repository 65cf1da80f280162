/*
 * Carries the four limits read by BvLimitsCallback while the chain fetches accounts and then debit
 * accounts. RetryCallback reads them back through these getters, reaching this object via
 * GatewayCallback.
 */
package ar.bramevan.custom.extractionMandate;

import unnamed.JsonObject;
import unnamed.MacroUtils;
import unnamed.ProgressDialogManager;
import unnamed.ReceiptCallback;

class ConstitutionCallback implements ReceiptCallback {
    private final BvLimitsCallback bvLimitsCallback;
    private final int maxAmount;
    private final int maxDailyLimit;
    private final int maxDuration;
    private final int maxAmountPerDay;

    ConstitutionCallback(BvLimitsCallback bvLimitsCallback, int maxAmount, int maxDailyLimit, int maxDuration, int maxAmountPerDay) {
        this.bvLimitsCallback = bvLimitsCallback;
        this.maxAmount = maxAmount;
        this.maxDailyLimit = maxDailyLimit;
        this.maxDuration = maxDuration;
        this.maxAmountPerDay = maxAmountPerDay;
    }

    @Override
    public void onError(JsonObject responseContent) {
        // A failure at this step ends the chain: the dialog is closed and the error is shown on
        // the activity, which is reached back through BvLimitsCallback and PermissionsCallback.
        ProgressDialogManager.getInstance().dismissDialog();
        bvLimitsCallback.getPermissionsCallback().getActivity().showApiError(responseContent, false);
    }

    @Override
    public void onReceiptReady(JsonObject receiptContent) {
        // The reply content is not read; success here only triggers the account fetch. The fetch
        // uses the same screen title and functionality code that the activity returns from
        // getScreenTitle and getFunctionality. The progress dialog stays open for the next step.
        MacroUtils.fetchAccounts("node57z@net.technisys.RF.18.00@PR.58@DB-MB-BI",
            "ROL@ConstitucionPlazoFijo",
            "RF-18-00",
            new GatewayCallback(this));
    }

    public int getMaxAmount() {
        return maxAmount;
    }

    public int getMaxDailyLimit() {
        return maxDailyLimit;
    }

    public int getMaxDuration() {
        return maxDuration;
    }

    public BvLimitsCallback getBvLimitsCallback() {
        return bvLimitsCallback;
    }

    public int getMaxAmountPerDay() {
        return maxAmountPerDay;
    }
}
