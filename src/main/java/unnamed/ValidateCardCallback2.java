/*
 * Handles the card-validation service reply. On success it parses the response, stores it on the
 * activity as the success result and shows the failed-attempt error with the retry flag. On
 * failure it hands the error to the activity's service-error display.
 */
package unnamed;

import ar.bramevan.custom.challenge.emailAddress.results.GetEnumRes;
import ar.bramevan.custom.challenge.validate_card.ValidateCardActivity;

public class ValidateCardCallback2 implements ReceiptCallback {

    public final ValidateCardActivity activity;
    public final boolean retry;

    public ValidateCardCallback2(ValidateCardActivity activity, boolean retry) {
        this.activity = activity;
        this.retry = retry;
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        GetEnumRes enumResponse = GetEnumRes.parse(response);

        // The cast throws ClassCastException if parsing yields any result other than Success.
        activity.mSuccessEnum = (GetEnumRes.Success) enumResponse;
        activity.showFailAttemptError(retry);
    }

    @Override
    public void onError(JsonObject error) {
        ValidateCardActivity.showServiceError(activity, error);
    }
}
