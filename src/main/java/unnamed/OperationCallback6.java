/*
 * Receipt callback that captures the state of one SMS verification step. Whether the request fails
 * or succeeds, it hands the returned JSON and that state to OtpPresenter.handleSmsErrorStep.
 */
package unnamed;

import ar.bramevan.communication.services.common.values.RespondentUser;

public class OperationCallback6 implements ReceiptCallback {
    public final VerificationState.SixDigitInput operation;
    public final OtpPresenter owner;
    public final SmsType context;
    public final int attempt;
    public final RespondentUser user;
    public final TypePair policy;
    public final boolean retry;

    /**
     * Parameters arrive in a different order from the fields; all of them are passed unchanged to
     * every handler call.
     */
    public OperationCallback6(OtpPresenter owner, VerificationState.SixDigitInput operation, RespondentUser user, boolean retry, TypePair policy, int attempt, SmsType context) {
        this.owner = owner;
        this.operation = operation;
        this.user = user;
        this.retry = retry;
        this.policy = policy;
        this.attempt = attempt;
        this.context = context;
    }

    @Override
    public void onError(JsonObject error) {
        OtpPresenter.handleSmsErrorStep(owner, error, operation, user, retry, policy, attempt, context);
    }

    /**
     * Success goes to the same handler as failure, with identical captured state, so only the JSON
     * tells the handler which path it came from.
     */
    @Override
    public void onReceiptReady(JsonObject json) {

        OtpPresenter.handleSmsErrorStep(
                owner,
                json,
                operation,
                user,
                retry,
                policy,
                attempt,
                context
        );
    }
}
