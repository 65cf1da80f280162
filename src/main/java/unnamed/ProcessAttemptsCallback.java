/*
 * Handles the response of the attempts-insert call for the code-input state. On error it
 * dispatches an ErrorResult update built from the parsed error, or a fatal error when the response
 * does not parse to an Error. On success it either moves to the SMS step, optionally requesting an
 * SMS token first, or re-dispatches the code input with the new attempt count, the wrong-code
 * style and a cleared input. Every outcome goes out through the TypePair callback cast to
 * EventDispatcher.
 */
package unnamed;

import ar.bramevan.communication.CMMError;
import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.challenge.emailAddress.results.$AutoValue_ProcessCustomerTypeOfAttemptsInsertRes_Success;
import ar.bramevan.custom.challenge.emailAddress.results.ProcessCustomerTypeOfAttemptsInsertRes;

public class ProcessAttemptsCallback implements ReceiptCallback {

    public final OtpPresenter manager;
    public final VerificationState.FourDigitInput request;

    /**
     * When true, an SMS token is requested before the SMS step is shown; the step appears whether
     * that request fails or succeeds.
     */
    public final boolean shouldNotify;

    public final RespondentUser respondent;
    public final SmsType type;

    public final boolean refresh;
    public final TypePair callback;

    /**
     * Constructs an instance of {@link ProcessAttemptsCallback}.
     *
     * @param manager         Event's manager.
     * @param request         Event's request.
     * @param shouldNotify    Boolean indicating whether an SMS token is requested before the SMS step.
     * @param respondent      Respondent user.
     * @param type            sms type
     * @param refresh         Boolean indicating if the flow should be refreshed or not.
     * @param callback        Event's callback.
     */
    public ProcessAttemptsCallback(final OtpPresenter manager,
                            final VerificationState.FourDigitInput request,
                            final boolean shouldNotify,
                            final RespondentUser respondent,
                            final SmsType type,
                            final boolean refresh,
                            final TypePair callback) {
        this.manager = manager;
        this.request = request;
        this.shouldNotify = shouldNotify;
        this.respondent = respondent;
        this.type = type;
        this.refresh = refresh;
        this.callback = callback;
    }

    @Override
    public void onError(final JsonObject response) {
        final ProcessCustomerTypeOfAttemptsInsertRes result = ProcessCustomerTypeOfAttemptsInsertRes.fromResponse(response);
        // The messages are always empty here; only the error differs between the two branches.
        final VerificationState.MessagesResult messagesResult = VerificationState.MessagesResult.empty();

        // Any result that is not an Error becomes a fatal error labelled
        // processCustomerAttemptsAndNotify.
        if (result instanceof ProcessCustomerTypeOfAttemptsInsertRes.Error) {
            ((EventDispatcher) callback).dispatch(
                    new UpdateEvent(
                            VerificationState.ErrorResult.forError(((InsertError) (ProcessCustomerTypeOfAttemptsInsertRes.Error) result).error, messagesResult)));
        } else {
            ((EventDispatcher) callback).dispatch(
                    new UpdateEvent(VerificationState.ErrorResult.forError(CMMError.createFatal("processCustomerAttemptsAndNotify"), messagesResult)));
        }
    }

    @Override
    public void onReceiptReady(final JsonObject response) {
        // Requires that a success response parse to a Success. The generated AutoValue class is
        // then read directly for maxFailAttempts and failAttempts.
        final ProcessCustomerTypeOfAttemptsInsertRes.Success executionResult = (ProcessCustomerTypeOfAttemptsInsertRes.Success) ProcessCustomerTypeOfAttemptsInsertRes.fromResponse(response);
        final $AutoValue_ProcessCustomerTypeOfAttemptsInsertRes_Success successValue = ($AutoValue_ProcessCustomerTypeOfAttemptsInsertRes_Success) executionResult;

        // Moves to the SMS step when maxFailAttempts is set or envios is 3 or more. For example,
        // envios 3 with maxFailAttempts false still takes this branch.
        if (successValue.maxFailAttempts || ((Code) request).envios >= 3) {

            if (shouldNotify) {
                // Both outcomes of the token request call showSmsStep with the same arguments, so
                // a failed token request does not stop the flow.
                OtpPresenter.requestSmsToken(respondent, ((Code) request).inputNumber, false,
                                    new ReceiptCallback() {
                                        @Override
                                        public void onError(final JsonObject response) {
                                            OtpPresenter.showSmsStep(manager, request, respondent, type,
                                                    refresh, successValue.maxFailAttempts, callback);
                                        }

                                        @Override
                                        public void onReceiptReady(final JsonObject response) {
                                            OtpPresenter.showSmsStep(manager, request, respondent, type,
                                                    refresh, successValue.maxFailAttempts, callback);
                                        }
                                    });
            } else {
                OtpPresenter.showSmsStep(manager, request, respondent, type, refresh,
                        successValue.maxFailAttempts, callback);
            }
        } else {
            // The user stays on code input. In this branch maxFailAttempts is false (otherwise the
            // branch above would have run), so setEnabled receives false. The retry count takes
            // failAttempts, and the typed code is cleared.
            final VerificationState.FourDigitInput.FourDigitInputBuilder builder = request.toBuilder();
            builder.setEnabled(successValue.maxFailAttempts);
            builder.setRetryCount(successValue.failAttempts);
            builder.setMessageStyle(VerificationState2.wrongCode);
            builder.setInputCode("");
            // Assumes toBuilder returns a Code.Builder so smType can be set
            // directly.
            final Code.Builder dataBuilder = (Code.Builder) builder;
            dataBuilder.smType = type;
            ((EventDispatcher) callback).dispatch(new UpdateEvent(dataBuilder.build()));
        }
    }
}
