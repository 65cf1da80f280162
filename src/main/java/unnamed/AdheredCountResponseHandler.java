/*
 * Turns the reply of the adhered-count lookup into the next step of the debit card flow. Both
 * callbacks parse the JSON into a SingleSelectCustomerTocRenaperAdheredCountRes and dispatch an
 * UpdateStepResult to the listener, which must be an EventDispatcher or the cast throws. A success
 * whose maxFailAttempts flag is false yields a ValidateFirstAttempt for the stored respondent. A
 * success with the flag set goes to DebitCardHandler.reportError together with parent, listener
 * and session. Error and empty replies become a RollbackError2 carrying MAX_FAIL_ATTEMPTS_GENERAL.
 */
package unnamed;

import ar.bramevan.communication.CMMError;
import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.challenge.toc_rnp.retries.results.$AutoValue_SingleSelectCustomerTocRenaperAdheredCountRes_Success;
import ar.bramevan.custom.challenge.toc_rnp.retries.results.SingleSelectCustomerTocRenaperAdheredCountRes;

public class AdheredCountResponseHandler implements ReceiptCallback {

    public final DebitCardHandler parent;
    public final TypePair listener;
    public final RespondentUser respondent;
    public final SmsType session;

    public AdheredCountResponseHandler(DebitCardHandler parent, TypePair listener, RespondentUser respondent, SmsType session) {
        this.parent = parent;
        this.listener = listener;
        this.respondent = respondent;
        this.session = session;
    }

    @Override
    public void onReceiptReady(JsonObject result) {
        // A result that is neither Success, Error nor Empty matches no branch below, so nothing is
        // dispatched for it.
        SingleSelectCustomerTocRenaperAdheredCountRes res = SingleSelectCustomerTocRenaperAdheredCountRes.parseResult(result);
        UpdateStepResult stepResult;

        if (res instanceof SingleSelectCustomerTocRenaperAdheredCountRes.Success) {
            SingleSelectCustomerTocRenaperAdheredCountRes.Success resSuccess = (SingleSelectCustomerTocRenaperAdheredCountRes.Success) res;
            // maxFailAttempts is a flag. Only when it is false does the respondent pass straight
            // through.
            if (!(($AutoValue_SingleSelectCustomerTocRenaperAdheredCountRes_Success) resSuccess).maxFailAttempts) {
                stepResult = new UpdateStepResult(
                        new ValidateFirstAttempt(respondent));
                ((EventDispatcher) listener).dispatch(stepResult);
            } else {
                // In this branch the flag handed on is always true.
                DebitCardHandler.reportError(
                        parent, listener, session, (($AutoValue_SingleSelectCustomerTocRenaperAdheredCountRes_Success) resSuccess).maxFailAttempts
                );
            }
        } else if (res instanceof SingleSelectCustomerTocRenaperAdheredCountRes.Error) {
            // The Error subtype is cast to ErrorResult to reach its CMMError, which is forwarded
            // as received.
            CMMError error = ((ErrorResult) res).error;
            stepResult = new UpdateStepResult(
                    new RollbackError2(null, error, DebitCardHandler.MAX_FAIL_ATTEMPTS_GENERAL));
            ((EventDispatcher) listener).dispatch(stepResult);
        } else if (res instanceof SingleSelectCustomerTocRenaperAdheredCountRes.Empty){
            // An empty reply carries no error of its own, so a fatal CMMError tagged
            // "singleSelectCustomerCountTocRenaper" is built instead.
            stepResult = new UpdateStepResult(
                    new RollbackError2(
                            null,
                            CMMError.createFatal("singleSelectCustomerCountTocRenaper"),
                            DebitCardHandler.MAX_FAIL_ATTEMPTS_GENERAL));
            ((EventDispatcher) listener).dispatch(stepResult);
        }
    }

    @Override
    public void onError(JsonObject result) {
        // Unlike onReceiptReady, every outcome here dispatches a rollback: an Error keeps its own
        // CMMError, and anything else, even a parsed Success or Empty, gets the fatal one.
        SingleSelectCustomerTocRenaperAdheredCountRes res = SingleSelectCustomerTocRenaperAdheredCountRes.parseResult(result);
        UpdateStepResult stepResult;

        if (res instanceof SingleSelectCustomerTocRenaperAdheredCountRes.Error) {
            CMMError error = ((ErrorResult) res).error;
            stepResult = new UpdateStepResult(
                    new RollbackError2(null, error, DebitCardHandler.MAX_FAIL_ATTEMPTS_GENERAL));
            ((EventDispatcher) listener).dispatch(stepResult);
        } else {
            stepResult = new UpdateStepResult(
                    new RollbackError2(
                            null,
                            CMMError.createFatal("singleSelectCustomerCountTocRenaper"),
                            DebitCardHandler.MAX_FAIL_ATTEMPTS_GENERAL));
            ((EventDispatcher) listener).dispatch(stepResult);
        }
    }
}
