/*
 * Handles the server's answer after a customer's attempt is recorded during the code verification
 * step, and pushes the next verification state through the emitter. Errors become an error state
 * with empty help messages. On success, once the attempt limit is flagged or three sends are
 * reached, the flow moves to the SMS step, optionally requesting an SMS token first. Otherwise the
 * four-digit input is rebuilt with a wrong-code style and updated attempt counts.
 */
package unnamed;

import ar.bramevan.communication.CMMError;
import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.challenge.emailAddress.results.$AutoValue_ProcessCustomerTypeOfAttemptsInsertRes_Success;
import ar.bramevan.custom.challenge.emailAddress.results.ProcessCustomerTypeOfAttemptsInsertRes;

public class ProcessAttemptCallback implements ReceiptCallback {
    /**
     * Current input state. The code reads its send count and input number by casting it to Code.
     */
    public final VerificationState.FourDigitInput attemptState;
    public final boolean limitChecked;
    public final SmsType smsType;
    public final TypePair emitter;
    public final RespondentUser respondent;
    public final boolean switchChecked;
    public final OtpPresenter presenter;

    public ProcessAttemptCallback(OtpPresenter service, VerificationState.FourDigitInput attemptState, boolean limitChecked,
                           RespondentUser respondent, SmsType smsType, boolean switchChecked, TypePair emitter) {
        this.presenter = service;
        this.attemptState = attemptState;
        this.limitChecked = limitChecked;
        this.respondent = respondent;
        this.smsType = smsType;
        this.switchChecked = switchChecked;
        this.emitter = emitter;
    }


    @Override
    public void onError(JsonObject jsonObject) {
        ProcessCustomerTypeOfAttemptsInsertRes result = ProcessCustomerTypeOfAttemptsInsertRes.fromResponse(jsonObject);
        VerificationState.MessagesResult helpMessages = VerificationState.MessagesResult.empty();

        // A typed error response carries its own CMMError. Any other parse result is reported as a
        // fatal error tagged with the operation name.
        if (result instanceof ProcessCustomerTypeOfAttemptsInsertRes.Error) {
            ((EventDispatcher) emitter).dispatch(new UpdateEvent(VerificationState.ErrorResult.forError(((InsertError)
                    result).error, helpMessages)));
        } else {
            ((EventDispatcher) emitter).dispatch(new UpdateEvent(VerificationState.ErrorResult
                    .forError(CMMError.createFatal("processCustomerTypeOfAttemptsInsert"),
                            helpMessages)));
        }
    }

    @Override
    public void onReceiptReady(JsonObject jsonObject) {
        ProcessCustomerTypeOfAttemptsInsertRes.Success success = ((ProcessCustomerTypeOfAttemptsInsertRes
                .Success) ProcessCustomerTypeOfAttemptsInsertRes.fromResponse(jsonObject));

        // Example: with maxFailAttempts false and envios at 3, the SMS branch still runs, while
        // envios at 2 stays on the code input.
        if ((($AutoValue_ProcessCustomerTypeOfAttemptsInsertRes_Success) success).maxFailAttempts
                || ((Code) attemptState).envios >= 3) {
            // When limitChecked is set, an SMS token is requested first, but the SMS step is shown
            // whether that request fails or succeeds.
            if (limitChecked) {
                OtpPresenter.requestSmsToken(respondent, ((Code) attemptState).inputNumber, false, new ReceiptCallback() {
                    @Override
                    public void onError(JsonObject jsonObject) {
                        OtpPresenter.showSmsStep(presenter, attemptState, respondent, smsType, switchChecked,
                                (($AutoValue_ProcessCustomerTypeOfAttemptsInsertRes_Success) success).maxFailAttempts, emitter);
                    }

                    @Override
                    public void onReceiptReady(JsonObject jsonObject) {
                        OtpPresenter.showSmsStep(presenter, attemptState, respondent, smsType, switchChecked,
                                (($AutoValue_ProcessCustomerTypeOfAttemptsInsertRes_Success) success).maxFailAttempts, emitter);
                    }
                });
            } else {
                OtpPresenter.showSmsStep(presenter, attemptState, respondent, smsType, switchChecked,
                        (($AutoValue_ProcessCustomerTypeOfAttemptsInsertRes_Success) success).maxFailAttempts, emitter);
            }
        } else {
            // Starts from the current input state, so fields not set below keep their values.
            VerificationState.FourDigitInput.FourDigitInputBuilder builder = attemptState.toBuilder();
            // The enabled flag takes the maxFailAttempts value directly, and the retry count takes
            // failAttempts.
            builder.setEnabled((($AutoValue_ProcessCustomerTypeOfAttemptsInsertRes_Success) success).maxFailAttempts);
            builder.setRetryCount((($AutoValue_ProcessCustomerTypeOfAttemptsInsertRes_Success) success).failAttempts);
            builder.setMessageStyle(VerificationState2.wrongCode);
            // Clears the typed code so that the user enters it again.
            builder.setInputCode("");
            // Assumes toBuilder returns a Code.Builder, since smType is set on that
            // type.
            Code.Builder implBuilder = (Code.Builder) builder;
            // Carries the SMS type into the dispatched state.
            implBuilder.smType = smsType;
            ((EventDispatcher) emitter).dispatch(new UpdateEvent(implBuilder.build()));
        }
    }
}
