/*
 * Handles a response callback. When "generic.isValidToApplication" reads "true", it makes sure a
 * system user session exists for the user's systemUserId and continues through
 * ActivityRetryCallback with the same activity, position, user and result callback. Otherwise it
 * fetches a message detail for the formatted restriction message. Error responses go to
 * LoanNavigation.showError.
 */
package unnamed;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.login.$AutoValue_UserData;
import ar.bramevan.custom.login.UserData;

public class LoanMessageHandler implements ReceiptCallback {

    public final MacroAppCompatActivity requestCode;
    public final MacroAppCompatActivity.ResultCallback2 callback;
    public final int position;
    public final UserData userData;

    public LoanMessageHandler(MacroAppCompatActivity requestCode, int position, UserData userData, MacroAppCompatActivity.ResultCallback2 callback) {
        this.requestCode = requestCode;
        this.position = position;
        this.userData = userData;
        this.callback = callback;
    }

    @Override
    public void onReceiptReady(JsonObject responseJSON) {
        boolean isValidSucursal = false;
        try {
            String isValidToApplication = JsonUtils.getString("generic.isValidToApplication", responseJSON);
            // Only the exact string "true" counts. A missing key, another value or any exception
            // while reading leaves the flag false.
            isValidSucursal = "true".equals(isValidToApplication);
        } catch (Exception ignore) {
        }

        if (isValidSucursal) {
            // Requires userData to be an $AutoValue_UserData, since the field is read through a
            // cast.
            String systemUserId = (($AutoValue_UserData) this.userData).systemUserId;
            SystemUserSession.Companion.ensureSystemUserSession(systemUserId, new ActivityRetryCallback(requestCode, position, userData, callback));
        } else {
            String message = ResponseMessages.formatRestrictionCode(responseJSON);
            AnalyticsTracker.fetchMessageDetail("SucursalMessageDetailTypeLoan", new NotCurrentOfferCallback(this.requestCode, message));
        }
    }

    @Override
    public void onError(JsonObject responseJSON) {
        LoanNavigation.showError(responseJSON, requestCode);
    }
}
