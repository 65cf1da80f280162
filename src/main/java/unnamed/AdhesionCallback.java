package unnamed;

import ar.bramevan.communication.CMMError;
import ar.bramevan.custom.challenge.toc_rnp.selfie.results.$AutoValue_ProcessCustomerTocRenaperNotAdheredInsertResetRes_Success;
import ar.bramevan.custom.challenge.toc_rnp.selfie.results.ProcessCustomerTocRenaperNotAdheredInsertResetRes;
import ar.bramevan.util.UIMessage;

/**
 * Answer of the adhesion flow's failed-attempt count (processCustomerTocRenaperNotAdheredInsertReset),
 * like CustomerSetCountCallback for the login flows: an error ends the step with a fatal error; a
 * counted attempt shows the wrong-identity message (the final one when the attempts ran out), and on
 * the second chance, or an answer that is not a count, the step completes.
 */
public class AdhesionCallback implements ReceiptCallback {

    public final FaceValidator presenter;
    public final boolean skipRetry;
    public final TypePair resultCallback;

    public AdhesionCallback(FaceValidator presenter, boolean skipRetry, TypePair resultCallback) {
        this.presenter = presenter;
        this.skipRetry = skipRetry;
        this.resultCallback = resultCallback;
    }

    @Override
    public void onError(JsonObject error) {
        ProcessCustomerTocRenaperNotAdheredInsertResetRes res = ProcessCustomerTocRenaperNotAdheredInsertResetRes.parse(error);
        CMMError cmmError = res instanceof ErrorResult6
                ? ((ErrorResult6) res).error
                : CMMError.createFatal("processCustomerTocRenaperNotAdheredInsertReset");
        ((EventDispatcher) resultCallback).dispatch(new UpdateStep(new FatalError(cmmError, null, FaceValidator.MAX_FAIL_ATTEMPTS_GENERAL)));
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        ProcessCustomerTocRenaperNotAdheredInsertResetRes res = ProcessCustomerTocRenaperNotAdheredInsertResetRes.parse(receipt);
        if (skipRetry || !(res instanceof ProcessCustomerTocRenaperNotAdheredInsertResetRes.Success)) {
            ((EventDispatcher) resultCallback).dispatch(new ErrorEvent(null));
            return;
        }
        boolean maxFailAttempts = (($AutoValue_ProcessCustomerTocRenaperNotAdheredInsertResetRes_Success) res).maxFailAttempts;
        int resource = maxFailAttempts ? 2131951619 : R.string.general_complete_wrong_error_finalState;
        CMMError cmmError = CMMError.create(MacroUtils.Severity.ERROR, new UIMessage.FromResource(resource));
        ((EventDispatcher) resultCallback).dispatch(new UpdateStep(new FatalError(cmmError, null, maxFailAttempts)));
    }
}
