/*
 * Receives the result of the soft token request and chooses the activity's next screen. Success
 * launches the soft token display. An error with no CMM code, or with
 * OPERATOR_WITHOUT_ASOCIATED_SCHEMA, returns to the first step. Any other error shows the customer
 * lookup error. Both callbacks dismiss the progress dialog first.
 */
package unnamed;

import ar.bramevan.custom.softToken.SoftTokenPublicActivity;

/**
 * Callback of the soft token request; decides which screen the activity shows.
 */
public class SoftTokenActivationCallback implements ReceiptCallback {


    public final SoftTokenPublicActivity activity;

    public SoftTokenActivationCallback(SoftTokenPublicActivity activity) {
        this.activity = activity;
    }



    @Override
    public void onError(final JsonObject errorAsJson) {
        ProgressDialogManager.getInstance().dismissDialog();

        final String cmmError = MacroUtils.getErrorCmmCode(errorAsJson);
        if (cmmError==null || "OPERATOR_WITHOUT_ASOCIATED_SCHEMA".equals(cmmError)) {
            SoftTokenPublicActivity.showFirstStepFragment(activity);
        } else {
            SoftTokenPublicActivity.showCustomerLookupError(activity, errorAsJson);
        }
    }

    @Override
    public void onReceiptReady(final JsonObject json) {
        ProgressDialogManager.getInstance().dismissDialog();

        SoftTokenPublicActivity.launchShowSoftToken(activity);
    }
}
