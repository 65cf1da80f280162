/*
 * Carries the state of an email challenge step into a request callback: the constructor fixes the
 * host, user, flags, attempt count, step and challenge, and both onError and onReceiptReady pass
 * the response with exactly those values to EmailStepHandler.handleUserSummaries.
 */
package unnamed;

import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.challenge.emailAddress.DatosEmailStep;

public class DatosEmailCallback implements ReceiptCallback {
    public final EmailStepHandler host;
    public final RespondentUser user;
    public final boolean enabled;
    public final int attemptCount;
    public final boolean secure;
    public final DatosEmailStep step;
    public final boolean retry;
    public final TypePair challenge;

    public DatosEmailCallback(final EmailStepHandler host, final RespondentUser user, final boolean enabled, final int attemptCount, final boolean secure, final DatosEmailStep step, final boolean retry, final TypePair challenge) {
        this.host = host;
        this.user = user;
        this.enabled = enabled;
        this.attemptCount = attemptCount;
        this.secure = secure;
        this.step = step;
        this.retry = retry;
        this.challenge = challenge;
    }

    @Override
    public void onError(final JsonObject response) {
        // Error and success take the same path with the same arguments, so handleUserSummaries has
        // to tell them apart from the response alone.
        EmailStepHandler.handleUserSummaries(this.host, response, this.user, this.enabled, this.attemptCount, this.secure, this.step, this.retry, this.challenge);
    }

    @Override
    public void onReceiptReady(final JsonObject response) {
        EmailStepHandler.handleUserSummaries(this.host, response, this.user, this.enabled, this.attemptCount, this.secure, this.step, this.retry, this.challenge);
    }
}
