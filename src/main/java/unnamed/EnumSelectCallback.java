/*
 * Last link of the email-linking chain. After VerifyContactsCallback requests the attempts-message
 * enum, this callback turns the enum result into an InsertHashCode step. It reads the flow's
 * dispatcher, summaries, address and step through verifyContactsCallback.deleteAttemptsCallback.
 */
package unnamed;

import ar.bramevan.communication.CMMError;
import ar.bramevan.custom.challenge.emailAddress.AutoValue_DatosEmailStep_Error;
import ar.bramevan.custom.challenge.emailAddress.DatosEmailStep;
import ar.bramevan.custom.challenge.emailAddress.results.GetEnumRes;
import ar.bramevan.custom.challenge.emailAddress.results.GetSummariesRes;

public class EnumSelectCallback implements ReceiptCallback {

    public final VerifyContactsCallback verifyContactsCallback;

    public EnumSelectCallback(VerifyContactsCallback verifyContactsCallback) {
        this.verifyContactsCallback = verifyContactsCallback;
    }

    @Override
    public void onError(final JsonObject res) {
        final TypePair<RespondentEmailState, Result3> dispatcher = verifyContactsCallback.deleteAttemptsCallback.dispatcher;
        // A failed enum lookup is dispatched as a fatal massiveSelectEnumByNameHelper error with a
        // null Input step. The verification errors in VerifyContactsCallback carry one instead.
        final CMMError error = CMMError.createFatal("massiveSelectEnumByNameHelper");

        ((StepDispatcher) dispatcher).dispatch(new UpdateStepEvent(
                new AutoValue_DatosEmailStep_Error(null, error)
        ));
    }

    @Override
    public void onReceiptReady(final JsonObject json) {
        // A ready receipt may still carry a non-success result; that case shows the error step.
        final Object parsed = GetEnumRes.parse(json);
        if (!(parsed instanceof GetEnumRes.Success)) {
            onError(json);
            return;
        }
        final GetEnumRes.Success enumFetched = (GetEnumRes.Success) parsed;

        final DeleteAttemptsCallback deleteAttemptsCallback = verifyContactsCallback.deleteAttemptsCallback;
        final TypePair<RespondentEmailState, Result3> dispatcher = deleteAttemptsCallback.dispatcher;
        final GetSummariesRes.Success summaries = deleteAttemptsCallback.summaries;

        // The code-entry step starts fresh: eResumen is false, the state is idle and there is no
        // hint text. enumFetched is kept so that sendInsertHashCodeStep can later look up hint
        // texts in it. The embedded Input step comes from the handler's buildInputStep, so the
        // summaries must not be null.
        final DatosEmailStep.InsertHashCode insertHashCodeStep = DatosEmailStep.InsertHashCode.create(summaries, deleteAttemptsCallback.email, deleteAttemptsCallback.adherirResumen, false,
                VerificationState2.idle, null, enumFetched, deleteAttemptsCallback.handler.buildInputStep(summaries), verifyContactsCallback.deleteAttemptsCallback.step);
        ((StepDispatcher) dispatcher).dispatch(new UpdateStepEvent(insertHashCodeStep));
    }
}
