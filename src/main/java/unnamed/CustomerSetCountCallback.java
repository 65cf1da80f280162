/*
 * Turns the reply to the customer set-count request into an event on resultCallback, which is cast
 * to EventDispatcher on every dispatch. Both callbacks parse the JSON with
 * ProcessCustomerSetCountTocRenaperRes.parse and branch on the subtype they get back. A failure
 * becomes an UpdateStep that wraps a FatalError. A success becomes either an ErrorEvent or a fatal
 * UpdateStep. When the success body reports too many failed attempts, it first asks FaceValidator
 * to fetch the customer data.
 */
package unnamed;

import ar.bramevan.communication.CMMError;
import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.challenge.toc_rnp.selfie.results.$AutoValue_ProcessCustomerSetCountTocRenaperRes_Success;
import ar.bramevan.custom.challenge.toc_rnp.selfie.results.ProcessCustomerSetCountTocRenaperRes;
import ar.bramevan.util.UIMessage;

public class CustomerSetCountCallback implements ReceiptCallback {

    public final FaceValidator presenter;
    /**
     * Must be an EventDispatcher at runtime, because each dispatch casts it to one. It is also
     * passed on to FaceValidator.fetchCustomerData.
     */
    public final TypePair resultCallback;

    public final boolean skipRetry;
    public final SmsType flowType;

    public final RespondentUser user;

    @Override
    public void onError(JsonObject error) {
        // A parsed Error carries its own CMMError, and its FatalError flag comes from
        // FaceValidator.MAX_FAIL_ATTEMPTS_GENERAL. Any other parse result falls back to a generic
        // fatal CMMError named after the operation, with the flag set to false.
        ProcessCustomerSetCountTocRenaperRes res = ProcessCustomerSetCountTocRenaperRes.parse(error);
        if (res instanceof ProcessCustomerSetCountTocRenaperRes.Error) {

            CMMError error2 = ((SetCountRenaperError) (ProcessCustomerSetCountTocRenaperRes.Error) res).error;
            FatalError er = new FatalError(error2, null, FaceValidator.MAX_FAIL_ATTEMPTS_GENERAL);
            ((EventDispatcher) resultCallback).dispatch(new UpdateStep(er));
        } else {
            CMMError error2 = CMMError.createFatal("processCustomerSetCountTocRenaper");
            FatalError er = new FatalError(error2, null, false);
            ((EventDispatcher) resultCallback).dispatch(new UpdateStep(er));
        }
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        ProcessCustomerSetCountTocRenaperRes res = ProcessCustomerSetCountTocRenaperRes.parse(receipt);
        ProcessCustomerSetCountTocRenaperRes.Success result = res instanceof ProcessCustomerSetCountTocRenaperRes.Success ? (ProcessCustomerSetCountTocRenaperRes.Success) res : null;
        // An ErrorEvent with a null argument is sent when skipRetry is set or when the body did
        // not parse to Success. Only the remaining case builds the fatal step.
        if (skipRetry || result == null) {
            ((EventDispatcher) resultCallback).dispatch(new ErrorEvent(null));
        } else {
            // This default message is kept unless maxFailAttempts is true. In that case the
            // consolidada flow takes its own string and every other flow takes the numeric
            // resource id.
            int resource = R.string.general_complete_wrong_error_finalState;
            boolean maxFailAttempts = (($AutoValue_ProcessCustomerSetCountTocRenaperRes_Success) result).maxFailAttempts;
            if (maxFailAttempts) {
                resource = flowType == SmsType.consolidada ? R.string.general_complete_wrong_error_finalStateConsolidada : 2131951619;
                // This runs before the UpdateStep below is dispatched, and it is given the same
                // resultCallback.
                FaceValidator.fetchCustomerData(presenter, user, resultCallback);
            }
            CMMError error = CMMError.create(MacroUtils.Severity.ERROR, new UIMessage.FromResource(resource));
            FatalError fatalError = new FatalError(error, null, maxFailAttempts);
            ((EventDispatcher) resultCallback).dispatch(new UpdateStep(fatalError));
        }
    }

    public CustomerSetCountCallback(FaceValidator presenter, boolean skipRetry, SmsType flowType, RespondentUser user, TypePair resultCallback) {
        this.presenter = presenter;
        this.skipRetry = skipRetry;
        this.flowType = flowType;
        this.user = user;
        this.resultCallback = resultCallback;
    }
}
