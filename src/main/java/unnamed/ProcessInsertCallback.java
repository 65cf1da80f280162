/*
 * Handles the reply to recording a code-entry attempt and updates the verification screen through
 * listener, which is cast to EventDispatcher. On error, the reply is parsed and an ErrorResult
 * with empty messages is dispatched. On success, a wrong code with maxFailAttempts false and
 * envios below 3 resets the input. Otherwise the flow moves to the contact OTP step, first
 * requesting a new SMS token when requiresValidation is set.
 */
package unnamed;

import ar.bramevan.communication.CMMError;
import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.challenge.emailAddress.results.$AutoValue_ProcessCustomerTypeOfAttemptsInsertRes_Success;
import ar.bramevan.custom.challenge.emailAddress.results.ProcessCustomerTypeOfAttemptsInsertRes;

public class ProcessInsertCallback implements ReceiptCallback {

    public final OtpPresenter manager;
    public final VerificationState.SixDigitInput attempt;
    public final boolean requiresValidation;
    public final RespondentUser user;
    public final SmsType smType;
    public final boolean allowFallback;
    public final TypePair listener;

    public ProcessInsertCallback(OtpPresenter manager, VerificationState.SixDigitInput attempt, boolean requiresValidation, RespondentUser user, SmsType smType, boolean allowFallback, TypePair listener) {
        this.manager = manager;
        this.attempt = attempt;
        this.requiresValidation = requiresValidation;
        this.user = user;
        this.smType = smType;
        this.allowFallback = allowFallback;
        this.listener = listener;
    }

    @Override
    public void onError(JsonObject error) {
        // A typed Error supplies its own error; anything else parsed from the reply becomes a
        // fatal error tagged with the service name.
        ProcessCustomerTypeOfAttemptsInsertRes res = ProcessCustomerTypeOfAttemptsInsertRes.fromResponse(error);
        VerificationState.MessagesResult msgs = VerificationState.MessagesResult.empty();
        if (res instanceof ProcessCustomerTypeOfAttemptsInsertRes.Error) {
            ((EventDispatcher) listener).dispatch(new UpdateEvent(VerificationState.ErrorResult.forError(((InsertError)(ProcessCustomerTypeOfAttemptsInsertRes.Error)res).error, msgs)));
        } else {
            ((EventDispatcher) listener).dispatch(new UpdateEvent(VerificationState.ErrorResult.forError(CMMError.createFatal("processCustomerTypeOfAttemptsInsert"), msgs)));
        }
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        // The reply is cast to Success, and attempt must be a CodeVerificationState for the casts
        // below.
        ProcessCustomerTypeOfAttemptsInsertRes.Success success = (ProcessCustomerTypeOfAttemptsInsertRes.Success)ProcessCustomerTypeOfAttemptsInsertRes.fromResponse(response);
        // Example: maxFailAttempts false with envios 2 keeps the user on this step; envios 3, or
        // maxFailAttempts true, moves on.
        if (!(($AutoValue_ProcessCustomerTypeOfAttemptsInsertRes_Success) success).maxFailAttempts && ((CodeVerificationState) this.attempt).envios < 3) {
            VerificationState.SixDigitInput.SixDigitInputBuilder builder = this.attempt.toBuilder();
            // maxFailAttempts is always false in this branch, so setEnabled receives false.
            builder.setEnabled((($AutoValue_ProcessCustomerTypeOfAttemptsInsertRes_Success) success).maxFailAttempts);
            builder.setMessageStyle(VerificationState2.wrongCode);
            // Clears the entered code and carries the current smType onto the rebuilt state.
            builder.setInputCode("");
            CodeVerificationState.Builder codeBuilder = (CodeVerificationState.Builder) builder;
            codeBuilder.smType = this.smType;
            ((EventDispatcher) listener).dispatch(new UpdateEvent(codeBuilder.build()));
        } else if (this.requiresValidation) {
             // The contact step is shown whether the token request succeeds or fails, and the
             // token reply itself is not read.
             OtpPresenter.requestSmsToken(this.user, ((CodeVerificationState)this.attempt).inputNumber, false, new ReceiptCallback() {
                 @Override
                 public void onError(JsonObject error) {
                     ProcessInsertCallback outer = ProcessInsertCallback.this;
                     OtpPresenter.showContactOtpStep(outer.manager, outer.attempt, outer.user, outer.smType, outer.allowFallback, (($AutoValue_ProcessCustomerTypeOfAttemptsInsertRes_Success) success).maxFailAttempts, outer.listener);
                 }
                 @Override
                 public void onReceiptReady(JsonObject response) {
                     ProcessInsertCallback outer = ProcessInsertCallback.this;
                     OtpPresenter.showContactOtpStep(outer.manager, outer.attempt, outer.user, outer.smType, outer.allowFallback, (($AutoValue_ProcessCustomerTypeOfAttemptsInsertRes_Success) success).maxFailAttempts, outer.listener);
                }
            });
        } else {
            OtpPresenter.showContactOtpStep(this.manager, this.attempt, this.user, this.smType, this.allowFallback, (($AutoValue_ProcessCustomerTypeOfAttemptsInsertRes_Success) success).maxFailAttempts, this.listener);
        }
    }
}
