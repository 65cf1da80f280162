/*
 * Handles the response of a loan eligibility check. An error callback or a response that does not
 * parse as a valid result shows an error through LoanNavigation. When the result allows a loan, a
 * system user session is ensured and an ActivityRetryCallback continues with the same activity,
 * request code, user data and result callback. Otherwise the response's source code becomes a
 * short code that goes, together with the activity, to the callback that receives the
 * "SucursalMessageDetailTypeLoan" message detail.
 */
package unnamed;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.login.$AutoValue_UserData;
import ar.bramevan.custom.login.UserData;

public class LoanCheckCallback implements ReceiptCallback {
    public final MacroAppCompatActivity activity;
    public final int requestCode;
    public final UserData userData;
    public final MacroAppCompatActivity.ResultCallback2 callback;

    public LoanCheckCallback(MacroAppCompatActivity activity, int requestCode, UserData userData, MacroAppCompatActivity.ResultCallback2 callback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.userData = userData;
        this.callback = callback;
    }

    @Override
    public void onError(JsonObject response) {
        LoanNavigation.showError(response, activity);
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        ValidationResult2 result = ValidationResult2.fromResponse(response);
        if (result instanceof ValidationResult2.ValidResult) {
            // Assumes every valid result is a LoanValidationSuccess; any other ValidResult subtype
            // throws ClassCastException here.
            LoanValidationSuccess validResult = (LoanValidationSuccess) (ValidationResult2.ValidResult) result;
            if (validResult.validToLoan) {
                // userData must be the $AutoValue_UserData implementation for this cast; its
                // systemUserId picks the session to ensure.
                SystemUserSession.Companion.ensureSystemUserSession((($AutoValue_UserData) userData).systemUserId,
                        new ActivityRetryCallback(activity, requestCode, userData, callback));
            } else {
                // Stays empty when sourceCode is null, empty or none of the three known values;
                // matching ignores case, so "prestamo_limite_clave" gives "(Cod. 2)".
                String codError = "";
                String sourceCode = validResult.sourceCode;
                if (sourceCode != null && !sourceCode.isEmpty()) {
                    if ("PRESTAMO_LIMITE_CREACION".equalsIgnoreCase(sourceCode)) {
                        codError = "(Cod. 1)";
                    }
                    if ("PRESTAMO_LIMITE_CLAVE".equalsIgnoreCase(sourceCode)) {
                        codError = "(Cod. 2)";
                    }
                    if ("PRESTAMO_LIMITE_TOKEN".equalsIgnoreCase(sourceCode)) {
                        codError = "(Cod. 3)";
                    }
                }
                AnalyticsTracker.fetchMessageDetail("SucursalMessageDetailTypeLoan",
                        new NotCurrentOfferCallback(activity, codError));
            }
        } else {
            LoanNavigation.showError(response, activity);
        }
    }
}
