/*
 * Handles the result of a face validation call for one transaction. Both callbacks parse the
 * response and record a validation statistic through FaceValidator. Then, depending on the
 * confidence and the validateRetries flag, they either refetch security data through the presenter
 * or dispatch a step event on the callback.
 */
package unnamed;

import ar.bramevan.communication.$AutoValue_CMMError;
import ar.bramevan.communication.CMMError;
import ar.bramevan.custom.challenge.toc_rnp.selfie.$AutoValue_RNPValidationParams;
import ar.bramevan.custom.challenge.toc_rnp.selfie.RNPValidationParams;
import ar.bramevan.util.UIMessage;

public class ValidationCallback implements ReceiptCallback {

    /**
     * Must also be an EventDispatcher, since both handlers cast it to one before dispatching.
     */
    public final TypePair callback;
    public final String transactionId;
    public final RNPValidationParams params;
    /**
     * Supplies fetchSecurityData for retries and is passed to every statistic call.
     */
    public final FaceValidator presenter;

    public ValidationCallback(FaceValidator presenter, String transactionId, RNPValidationParams params, TypePair callback) {
        this.presenter = presenter;
        this.transactionId = transactionId;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void onReceiptReady(JsonObject data) {
        // The data goes through ParseResult.parse, the same parser that onError uses.
        ParseResult result = ParseResult.parse(data);
        // Only a confidence parse is acted on. Any other result neither reports nor emits.
        if (result instanceof ParseResult.ConfidenceResult) {
            // The parse result must be a ConfidenceResultImpl for this cast to succeed.
            int confidence = ((ConfidenceResultImpl) result).confidence;
            // 50 is the pass threshold: confidence 49 is recorded as not validated and 50 as
            // validated.
            if (confidence < 50) {
                FaceValidator.insertValidationStatistic(presenter, transactionId, null, null, "NO VALIDADO", confidence, "S", "EE");
                // Built before the branch but used only when no retry is made.
                CMMError error = CMMError.create(MacroUtils.Severity.ERROR, new UIMessage.FromResource(R.string.miis_zanro_fail));
                // With validateRetries, a failure refetches security data with false and 1.
                // Otherwise it emits a FatalError with the general attempt limit.
                if ((($AutoValue_RNPValidationParams) this.params).validateRetries) {
                    this.presenter.fetchSecurityData((($AutoValue_RNPValidationParams) this.params).user, false, 1,
                            (($AutoValue_RNPValidationParams) this.params).smType, callback);
                } else {
                    ((EventDispatcher) this.callback).dispatch(new UpdateStep(new FatalError(error, null, FaceValidator.MAX_FAIL_ATTEMPTS_GENERAL)));
                }
            } else {
                // On a pass, a retry-enabled flow refetches with true and 0. Otherwise an
                // ErrorEvent with no payload is dispatched.
                FaceValidator.insertValidationStatistic(presenter, transactionId, null, null, "VALIDADO", confidence, "N", "EJ");
                if ((($AutoValue_RNPValidationParams) this.params).validateRetries) {
                    this.presenter.fetchSecurityData((($AutoValue_RNPValidationParams) this.params).user, true, 0,
                            (($AutoValue_RNPValidationParams) this.params).smType, callback);
                } else {
                    ((EventDispatcher) this.callback).dispatch(new ErrorEvent(null));
                }
            }
        }
    }

    @Override
    public void onError(JsonObject error) {
        ParseResult result = ParseResult.parse(error);
        CMMError validationError;
        // A parsed error supplies its own error message and code. Anything else is reported
        // without them and uses the generic call-failure message.
        if (result instanceof ParseResult.ErrorResult) {
            ErrorResultImpl errorResult = (ErrorResultImpl) result;
            // The error's message must be non-null here, since toString is called on it. The error
            // code is passed along with it.
            FaceValidator.insertValidationStatistic(presenter, transactionId, (($AutoValue_CMMError) errorResult.error).message.toString(),
                    (($AutoValue_CMMError) errorResult.error).cmmCode, "NO VALIDADO", 0, "S", "EE");
            validationError = errorResult.error;
        } else {
            // Confidence is reported as 0 on every error path, and every path ends by emitting a
            // FatalError.
            FaceValidator.insertValidationStatistic(presenter, transactionId, null, null, "NO VALIDADO", 0, "S", "EE");
            // Uses a different message resource from the low-confidence path in onReceiptReady.
            validationError = CMMError.create(MacroUtils.Severity.ERROR, new UIMessage.FromResource(R.string.miis_zanro_call_fail));
        }
        ((EventDispatcher) callback).dispatch(new UpdateStep(new FatalError(validationError, null, FaceValidator.MAX_FAIL_ATTEMPTS_GENERAL)));
    }
}
