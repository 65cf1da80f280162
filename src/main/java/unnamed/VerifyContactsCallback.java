/*
 * Handles the response of the contact verification that sends a security code, which runs after
 * attempts are cleared. An error becomes an Error step carrying a fresh Input step built from the
 * flow's summaries. A success either refuses an address that is already verified, or loads the
 * attempts-message enum through EnumSelectCallback, which then shows the code-entry step. All flow
 * state is read through deleteAttemptsCallback.
 */
package unnamed;

import ar.bramevan.communication.CMMError;
import ar.bramevan.custom.challenge.emailAddress.AutoValue_DatosEmailStep_Error;
import ar.bramevan.custom.challenge.emailAddress.DatosEmailStep;
import ar.bramevan.custom.challenge.emailAddress.results.$AutoValue_VerifyCustomerContactsAndSendSecurityCodeRes_Success;
import ar.bramevan.custom.challenge.emailAddress.results.VerifyCustomerContactsAndSendSecurityCodeRes;
import ar.bramevan.util.UIMessage;

public class VerifyContactsCallback implements ReceiptCallback {

    public final DeleteAttemptsCallback deleteAttemptsCallback;

    public VerifyContactsCallback(DeleteAttemptsCallback deleteAttemptsCallback) {
        this.deleteAttemptsCallback = deleteAttemptsCallback;
    }

    @Override
    public void onError(final JsonObject res) {
        // sm type 7 is the password recovery flow
        if (deleteAttemptsCallback.smType == 7)
            RecoveryLauncher.logRecoveryError(
                    deleteAttemptsCallback.handler.context,
                    RecoveryLauncher.RecoveryFlow.RECU_CLAVE,
                    CMMError.fromJsonOrDefault(res, "verifyCustomerContactsAndSendSecurityCode"));

        // The error body is parsed again for the step. An Error result keeps its own CMMError,
        // read through VerifyContactsError. Anything else becomes a fatal error tagged with the
        // service name. Recovery logging above happens before this in either case.
        final VerifyCustomerContactsAndSendSecurityCodeRes result = VerifyCustomerContactsAndSendSecurityCodeRes.fromResponse(res);

        final DatosEmailStep.Input input = DatosEmailStep.Input.create(deleteAttemptsCallback.summaries);

        if (result instanceof VerifyCustomerContactsAndSendSecurityCodeRes.Error) {
            final CMMError error = ((VerifyContactsError) result).error;

            ((StepDispatcher) deleteAttemptsCallback.dispatcher).dispatch(new UpdateStepEvent(
                    new AutoValue_DatosEmailStep_Error(input, error)
            ));
        } else {
            final CMMError error = CMMError.createFatal("verifyCustomerContactsAndSendSecurityCode");

            ((StepDispatcher) deleteAttemptsCallback.dispatcher).dispatch(new UpdateStepEvent(
                    new AutoValue_DatosEmailStep_Error(input, error)
            ));
        }
    }

    @Override
    public void onReceiptReady(final JsonObject json) {

        final VerifyCustomerContactsAndSendSecurityCodeRes result = VerifyCustomerContactsAndSendSecurityCodeRes.fromResponse(json);
        // The ready response must parse as a Success result, since it is cast without a check.
        final VerifyCustomerContactsAndSendSecurityCodeRes.Success success = (VerifyCustomerContactsAndSendSecurityCodeRes.Success) result;
        final boolean emailVerified = (($AutoValue_VerifyCustomerContactsAndSendSecurityCodeRes_Success) success).emailVerified;

        // An address the server reports as already verified is refused only when smType is not 7.
        // smType 7, or an unverified address, goes on to load the attempts message.
        if (emailVerified && 7 != deleteAttemptsCallback.smType) {

            final int errRes = 7 == deleteAttemptsCallback.smType ? R.string.pwdUnlockError : R.string.change_mail_error_exist_address;
            // The error step embeds a fresh disabled Input step from buildInputStep rather than
            // the simpler one used for failed responses.
            final CMMError error = CMMError.create(MacroUtils.Severity.ERROR, new UIMessage.FromResource(errRes));

            ((StepDispatcher) deleteAttemptsCallback.dispatcher).dispatch(new UpdateStepEvent(
                    new AutoValue_DatosEmailStep_Error(deleteAttemptsCallback.handler.buildInputStep(deleteAttemptsCallback.summaries), error)));
        } else {
            // The enum request is the last request of the chain. EnumSelectCallback reads the flow
            // back through this instance.
            EmailStepHandler.loadAttemptsMessage(deleteAttemptsCallback.handler, new EnumSelectCallback(this));
        }
    }

}
