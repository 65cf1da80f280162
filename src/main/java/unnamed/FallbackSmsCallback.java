/*
 * Runs after the number was sent unverified through requestSmsToken. It picks an email and
 * continues with OtpPresenter.lookupPhoneNumber, while an error goes to handleCustomerError.
 */
package unnamed;

import ar.bramevan.communication.services.common.values.$AutoValue_RespondentUser;

public class FallbackSmsCallback implements ReceiptCallback {

    public final CustomerLookupCallback lookupCallback;

    public FallbackSmsCallback(final CustomerLookupCallback lookupCallback) {
        this.lookupCallback = lookupCallback;
    }

    @Override
    public void onReceiptReady(final JsonObject response) {
        $AutoValue_RespondentUser user = ($AutoValue_RespondentUser) this.lookupCallback.respondent;
        String email;
        // A null or empty email on the respondent falls back to the default email captured with
        // the lookup callback.
        if (user.email != null && !user.email.isEmpty()) {
            email = user.email;
        } else {
            email = this.lookupCallback.defaultEmail;
        }

        this.lookupCallback.owner.lookupPhoneNumber(this.lookupCallback.respondent, this.lookupCallback.number,
                this.lookupCallback.smType, email, this.lookupCallback.presenter);
    }

    @Override
    public void onError(final JsonObject error) {
        this.lookupCallback.owner.handleCustomerError(error, this.lookupCallback.presenter);
    }
}
