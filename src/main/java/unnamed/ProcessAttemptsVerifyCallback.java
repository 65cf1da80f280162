/*
 * Handles the reply to an attempts-verification request by turning the receipt into a Success,
 * Error or Empty result. A Success whose `maxFailAttempts` flag is false starts a follow-up
 * customer request, which one depending on the product type. A Success with the flag set goes to
 * `DebitCardHandler.reportError`. Error and Empty results, and every non-Error result that reaches
 * `onError`, are sent as an `UpdateStepResult` holding a `RollbackError2` through `callback`, cast
 * to `EventDispatcher`. A result of any other type is ignored.
 */
package unnamed;

import ar.bramevan.communication.CMMError;
import ar.bramevan.communication.services.common.values.$AutoValue_RespondentUser;
import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.challenge.toc_rnp.retries.results.$AutoValue_ProcessCustomerTypeOfAttemptsVerifyRes_Success;
import ar.bramevan.custom.challenge.toc_rnp.retries.results.ProcessCustomerTypeOfAttemptsVerifyRes;

public class ProcessAttemptsVerifyCallback implements ReceiptCallback {

    public final DebitCardHandler presenter;
    public final SmsType productType;
    /**
     * Passed on to the follow-up handlers. On the error paths it is cast to `EventDispatcher`, so
     * at runtime it must implement that type.
     */
    public final TypePair callback;
    public final RespondentUser user;

    public ProcessAttemptsVerifyCallback(DebitCardHandler presenter, SmsType productType, TypePair callback, RespondentUser user) {
        this.presenter = presenter;
        this.productType = productType;
        this.callback = callback;
        this.user = user;
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        ProcessCustomerTypeOfAttemptsVerifyRes result = ProcessCustomerTypeOfAttemptsVerifyRes.parseResult(receipt);
        if (result instanceof ProcessCustomerTypeOfAttemptsVerifyRes.Success) {
            ProcessCustomerTypeOfAttemptsVerifyRes.Success success = (ProcessCustomerTypeOfAttemptsVerifyRes.Success) result;
            // Reads the flag through the `AutoValue` class, which assumes the Success is an
            // instance of it.
            if (!(($AutoValue_ProcessCustomerTypeOfAttemptsVerifyRes_Success) success).maxFailAttempts) {
                // Only adhesion uses the not-adhered count request; login, consolidada and wallet
                // use the single-customer request. Any other product type starts no request.
                if (SmsType.adhesion == productType) {
                    // A null presenter fails here, before any request object is created.
                    if (presenter == null) {
                        throw new NullPointerException();
                    }
                    AdhesionResultCallback adhesionCallback = new AdhesionResultCallback(presenter, callback, user, productType);
                    // The user's id number, id type and user id are read from the `AutoValue`
                    // class, so `user` must be an instance of it.
                    $AutoValue_RespondentUser respondent = ($AutoValue_RespondentUser) user;
                    new NotAdheredCountRequest(respondent.idNumber, respondent.idType, respondent.userId)
                            .execute(new ForwardingScreenPresenter(presenter, adhesionCallback));
                } else if (SmsType.login == productType ||
                        SmsType.consolidada == productType ||
                        SmsType.wallet == productType) {
                    if (presenter == null) {
                        throw new NullPointerException();
                    }
                    AdheredCountResponseHandler countCallback = new AdheredCountResponseHandler(presenter, callback, user, productType);
                    $AutoValue_RespondentUser respondent = ($AutoValue_RespondentUser) user;
                    new SingleSelectCustomerRequest2(respondent.idNumber, respondent.idType, respondent.userId)
                            .execute(new DelegatingCallback10(presenter, countCallback));
                }
            } else {
                // In this branch the flag passed is always true.
                DebitCardHandler.reportError(presenter, callback, productType,
                        (($AutoValue_ProcessCustomerTypeOfAttemptsVerifyRes_Success) success).maxFailAttempts);
            }
        } else if (result instanceof ProcessCustomerTypeOfAttemptsVerifyRes.Error) {
            // Assumes every Error result is a ProcessCustomerErrorResult.
            final CMMError error = ((ProcessCustomerErrorResult) result).error;
            ((EventDispatcher) callback).dispatch(new UpdateStepResult(new RollbackError2(null, error, DebitCardHandler.MAX_FAIL_ATTEMPTS_GENERAL)));
        } else if (result instanceof ProcessCustomerTypeOfAttemptsVerifyRes.Empty) {
            // An Empty result is treated as a fatal error, tagged with the result type's name.
            CMMError unexpectedError = CMMError.createFatal("processCustomerTypeOfAttemptsVerifyRes");
            ((EventDispatcher) callback).dispatch(new UpdateStepResult(new RollbackError2(null, unexpectedError, DebitCardHandler.MAX_FAIL_ATTEMPTS_GENERAL)));
        }
    }

    @Override
    public void onError(JsonObject receipt) {
        // Parses the receipt the same way as `onReceiptReady`, but anything other than an Error,
        // including a Success, is reported as the same fatal error.
        final ProcessCustomerTypeOfAttemptsVerifyRes result = ProcessCustomerTypeOfAttemptsVerifyRes.parseResult(receipt);
        if (result instanceof ProcessCustomerTypeOfAttemptsVerifyRes.Error) {
            final CMMError error = ((ProcessCustomerErrorResult) result).error;
            ((EventDispatcher) callback).dispatch(new UpdateStepResult(new RollbackError2(null, error, DebitCardHandler.MAX_FAIL_ATTEMPTS_GENERAL)));
        } else {
            CMMError unexpectedError = CMMError.createFatal("processCustomerTypeOfAttemptsVerifyRes");
            ((EventDispatcher) callback).dispatch(new UpdateStepResult(new RollbackError2(null, unexpectedError, DebitCardHandler.MAX_FAIL_ATTEMPTS_GENERAL)));
        }
    }
}
