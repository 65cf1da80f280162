/*
 * Continues the email-linking flow once the delete-attempts request answers, and carries every
 * value of that flow so that later callbacks can reach them. A failed response becomes an Error
 * step. A ready response starts the contact-verification request, and its VerifyContactsCallback
 * and EnumSelectCallback read these fields through this instance.
 */
package unnamed;

import ar.bramevan.communication.CMMError;
import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.challenge.emailAddress.AutoValue_DatosEmailStep_Error;
import ar.bramevan.custom.challenge.emailAddress.DatosEmailStep;
import ar.bramevan.custom.challenge.emailAddress.results.DeleteCustomerTypeOfAttemptsRes;
import ar.bramevan.custom.challenge.emailAddress.results.GetSummariesRes;

public class DeleteAttemptsCallback implements ReceiptCallback {

    public final EmailStepHandler handler;
    public final RespondentUser user;
    public final String email;
    public final boolean fromToken;
    public final boolean modifyEmail;
    public final int smType;
    /**
     * Receives step updates and is cast to StepDispatcher on each dispatch, so it must be one.
     */
    public final TypePair<RespondentEmailState, Result3> dispatcher;
    public final GetSummariesRes.Success summaries;
    public final boolean adherirResumen;
    public final DatosEmailStep step;

    public DeleteAttemptsCallback(EmailStepHandler handler, RespondentUser user, String email, boolean fromToken, boolean modifyEmail,
                                  int smType, TypePair<RespondentEmailState, Result3> dispatcher, GetSummariesRes.Success summaries, boolean adherirResumen, DatosEmailStep step) {
        this.handler = handler;
        this.user = user;
        this.email = email;
        this.fromToken = fromToken;
        this.modifyEmail = modifyEmail;
        this.smType = smType;
        this.dispatcher = dispatcher;
        this.summaries = summaries;
        this.adherirResumen = adherirResumen;
        this.step = step;
    }


    @Override
    public void onError(JsonObject jsonObject) {
        // An AttemptsErrorResult carries its own CMMError, read through ErrorResponse. Any other
        // parse result becomes a fatal error tagged deleteCustomerTypeOfAttempts. Both kinds are
        // dispatched with no Input step.
        final DeleteCustomerTypeOfAttemptsRes res = DeleteCustomerTypeOfAttemptsRes.parse(jsonObject);
        if (res instanceof DeleteCustomerTypeOfAttemptsRes.AttemptsErrorResult) {
            final CMMError error = ((ErrorResponse) res).error;

            ((StepDispatcher) dispatcher).dispatch(new UpdateStepEvent(
                    new AutoValue_DatosEmailStep_Error(null, error)
            ));
        } else {
            final CMMError error = CMMError.createFatal("deleteCustomerTypeOfAttempts");

            ((StepDispatcher) dispatcher).dispatch(new UpdateStepEvent(
                    new AutoValue_DatosEmailStep_Error(null, error)
            ));
        }
    }


    @Override
    public void onReceiptReady(JsonObject jsonObject) {
        // The success body is not read. It only triggers VerifyContactsRequest, and this instance
        // is handed on so that the next callbacks keep the flow's state.
        final VerifyContactsCallback verifyContactsCallback = new VerifyContactsCallback(this);
        new VerifyContactsRequest(user, email, fromToken, modifyEmail)
                .execute(new DelegatingCallback12(handler, verifyContactsCallback));
    }

}
