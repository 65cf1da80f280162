/*
 * Receipt callback for a face-validation step that records an operation statistic for the user on
 * both outcomes, flagged false on success and true on error. On error it also turns the JSON into
 * a CMMError and dispatches a fatal-error step update through the listener.
 */
package unnamed;

import ar.bramevan.communication.CMMError;
import ar.bramevan.communication.services.common.values.$AutoValue_RespondentUser;
import ar.bramevan.communication.services.common.values.RespondentUser;

public class RespondentUserCallback implements ReceiptCallback {


    public final FaceValidator presenter;
    public final RespondentUser user;
    public final TypePair listener;

    public RespondentUserCallback(FaceValidator presenter, RespondentUser user, TypePair listener) {
        this.presenter = presenter;
        this.user = user;
        this.listener = listener;
    }

    @Override
    public void onReceiptReady(JsonObject request) {
        // The user must be the generated AutoValue implementation, because the cast reads its
        // userId field directly.
        FaceValidator.insertOperationStatistic(presenter, (($AutoValue_RespondentUser) user).userId, EnrollmentSteps.RENAPER, "17050", false);

    }

    @Override
    public void onError(JsonObject error) {
        FaceValidator.insertOperationStatistic(presenter, (($AutoValue_RespondentUser) user).userId, EnrollmentSteps.RENAPER, "17050", true);

        // The listener is cast to EventDispatcher, and the fatal error carries FaceValidator's
        // general attempt limit.
        CMMError cmmError = CMMError.fromJsonOrNull(error);
        ((EventDispatcher) listener).dispatch(new UpdateStep(new FatalError(cmmError, null, FaceValidator.MAX_FAIL_ATTEMPTS_GENERAL)));
    }
}
