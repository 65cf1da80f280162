/*
 * Drives the email-address step of a challenge by chaining server requests and posting
 * DatosEmailStep updates to a dispatcher. onComplete chooses one of three entry paths from the
 * incoming Result3: loading customer summaries, submitting an address, or verifying a customer
 * token. Submission runs through checkAdhesionToken (a token check first for smType 6), then
 * linkEmailAddress. Its DeleteAttemptsCallback leads on to contact verification and to the enum
 * lookup started by loadAttemptsMessage. Each request's callback is wrapped together with this
 * handler, and the failures handled in this file end as Error steps dispatched through a
 * StepDispatcher cast.
 */
package unnamed;

import android.content.Context;

import ar.bramevan.communication.CMMError;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.values.$AutoValue_RespondentUser;
import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.adhesion.$AutoValue_AdhesionForm;
import ar.bramevan.custom.adhesion.AdhesionForm;
import ar.bramevan.custom.adhesion.AutoValue_AdhesionParameters;
import ar.bramevan.custom.challenge.emailAddress.$AutoValue_DatosEmailStep_Input;
import ar.bramevan.custom.challenge.emailAddress.AutoValue_DatosEmailStep_Complete;
import ar.bramevan.custom.challenge.emailAddress.AutoValue_DatosEmailStep_Error;
import ar.bramevan.custom.challenge.emailAddress.DatosEmailStep;
import ar.bramevan.custom.challenge.emailAddress.results.AutoValue_GetSummariesRes_Success;
import ar.bramevan.custom.challenge.emailAddress.results.GetEnumRes;
import ar.bramevan.custom.challenge.emailAddress.results.GetSummariesRes;
import ar.bramevan.util.UIMessage;

public class EmailStepHandler implements ResultCallback16<RespondentEmailState, Result3> {

    /**
     * Used to show the progress dialog on each entry path. VerifyContactsCallback also reads it to
     * log recovery errors.
     */
    public Context context;

    public EmailStepHandler(Context ctx) {
        context = ctx;
    }

    @Override
    public void onComplete(TypePair<RespondentEmailState, Result3> dispatcher, Result3 kh) {
        // Each branch shows the progress dialog before starting its request, then casts kh to the
        // payload type that branch expects. A Result3 of any other type does nothing and shows no
        // dialog.
        if (kh instanceof Result3.Error) {
            ProgressDialogManager.getInstance().showDialog(context);
            // The Error branch carries a GetSummaries payload, whose user, flags and current step
            // start the summaries lookup.
            GetSummaries res = (GetSummaries) kh;
            loadCustomerContacts(res.respondentUser, res.modifyEmail, res.smType, res.actualStep, res.showIdResumen,
                    dispatcher);
        } else if (kh instanceof Result3.Empty) {
            ProgressDialogManager.getInstance().showDialog(context);
            // The Empty branch carries a SubmitEmailData payload, whose summaries and address go
            // through the adhesion check and then linking.
            SubmitEmailData res = (SubmitEmailData) kh;
            checkAdhesionToken(res.summaries, res.respondentUser, res.email, res.smType, res.adherirResumen, res.modifyEmail, res.currentStep, dispatcher);
        } else if (kh instanceof Result3.Loading) {
            ProgressDialogManager.getInstance().showDialog(context);
            EmailSubmitParams res = (EmailSubmitParams) kh;
            final RespondentUser user = res.respondentUser;
            final GetSummariesRes.Success summaries = res.summaries;
            final String email = res.email;
            final boolean adherirResumen = res.adherirResumen;
            final boolean wasForATM = res.wasForATM;
            final int smType = res.smType;
            final VerificationState2 maxAttemptsReached = res.submitStatus;
            final GetEnumRes.Success enumFetched = res.enumRes;
            final boolean modifyEmail = res.modifyEmail;
            final DatosEmailStep actualStep = res.actualStep;
            // The callback captures every submit field, so the outcome of the token check can
            // build the next step without reading res again.
            EmailVerificationCallback verificationCallback = new EmailVerificationCallback(this, wasForATM, email, adherirResumen, summaries, user, smType, dispatcher, actualStep, modifyEmail,
                    maxAttemptsReached, enumFetched);

            // Only the user is sent to the token check. Its outcome reaches
            // EmailVerificationCallback wrapped with this handler in DelegatingCallback4.
            new VerifyCustomerTokenEmailRequest(user)
                    .execute(new DelegatingCallback4(this, verificationCallback));
        }
    }


    /**
     * Builds a disabled Input step with an empty message and error, an empty email and eResumen
     * false, holding only the given summaries. A null summariesRes throws NullPointerException,
     * and the setters above have already run by then.
     */
    public final DatosEmailStep.Input buildInputStep(GetSummariesRes.Success summariesRes) {
        $AutoValue_DatosEmailStep_Input.DatosEmailStepInputBuilder builder = new $AutoValue_DatosEmailStep_Input.DatosEmailStepInputBuilder();
        builder.setEnabled(false);
        builder.setInputError(UIMessage.FromLiteral.empty);
        builder.setMessage(UIMessage.FromLiteral.empty);
        if (summariesRes == null) {
            throw new NullPointerException("Null summariesRes");
        }
        builder.summariesRes = summariesRes;
        builder.eResumen = Boolean.FALSE;
        builder.email = "";
        return builder.build();
    }


    /**
     * For smType 6, linking waits for VerifyTokenAdhesionRequest and happens only if that response
     * carries no error. Every other smType links at once. The fromToken argument passed to
     * linkEmailAddress is true after the token check and false on the direct path.
     */
    public final void checkAdhesionToken(final GetSummariesRes.Success summaries, final RespondentUser user,
                                         final String email, final int smType, final boolean adherirResumen, final boolean modifyEmail, final DatosEmailStep step,
                                         final TypePair<RespondentEmailState, Result3> dispatcher) {
        // sm type 6 verifies the adhesion token before linking the address
        if (smType == 6) {
            final ReceiptCallback tokenCallback = new ReceiptCallback() {
                @Override
                public void onError(JsonObject res) {
                    // A transport failure of the token check becomes a fatal verifyTokenAdhesion
                    // error with no Input step.
                    final CMMError error = CMMError.createFatal("verifyTokenAdhesion");

                    ((StepDispatcher) dispatcher).dispatch(new UpdateStepEvent(
                            new AutoValue_DatosEmailStep_Error(null, error)));
                }

                @Override
                public void onReceiptReady(JsonObject json) {
                    // There are two ways to reject: a CMMError parsed from the JSON, or
                    // generic.isValidToken equal to exactly "false". A missing generic object or
                    // key gives an empty string, which does not reject.
                    CMMError error = CMMError.fromJsonOrNull(json);
                    final JsonObject generic = json.optObject("generic");
                    final String isValidToken = generic != null ? generic.optString("isValidToken", "") : "";
                    if (isValidToken.equals("false"))
                        error = CMMError.createFatal("verifyTokenAdhesion");

                    if (error != null) {
                        ((StepDispatcher) dispatcher).dispatch(new UpdateStepEvent(
                                new AutoValue_DatosEmailStep_Error(null, error)
                        ));
                    } else {
                        linkEmailAddress(summaries, user, email, adherirResumen, true, modifyEmail, step, smType, dispatcher);
                    }
                }
            };
            // The adhesion token and user id are read from the concrete $AutoValue_RespondentUser,
            // so any other RespondentUser makes this cast throw ClassCastException.
            final $AutoValue_RespondentUser respondentUser = ($AutoValue_RespondentUser) user;
            new VerifyTokenAdhesionRequest(respondentUser.adhesionToken, respondentUser.userId)
                    .execute(new ForwardingListenerWrapper(this, tokenCallback));
        } else {
            linkEmailAddress(summaries, user, email, adherirResumen, false, modifyEmail, step, smType, dispatcher);
        }
    }


    /**
     * Clears the customer's attempts of type link_mail, keyed by id number, id type and user id,
     * before verification. Every argument is kept in DeleteAttemptsCallback, so the chain can go
     * on to VerifyContactsRequest once the delete succeeds.
     */
    public final void linkEmailAddress(final GetSummariesRes.Success summaries, final RespondentUser user, final String email, final boolean adherirResumen,
                                       final boolean fromToken, final boolean modifyEmail, final DatosEmailStep step, final int smType, final TypePair<RespondentEmailState, Result3> dispatcher) {
        final DeleteAttemptsCallback deleteAttemptsCallback = new DeleteAttemptsCallback(this, user, email, fromToken, modifyEmail, smType, dispatcher, summaries, adherirResumen, step);

        final $AutoValue_RespondentUser respondentUser = ($AutoValue_RespondentUser) user;
        new DeleteCustomerTypeOfAttemptsRequest(respondentUser.idNumber, respondentUser.idType, "link_mail", respondentUser.userId)
                .execute(new AttemptsResultHandler(this, deleteAttemptsCallback));
    }


    public void loadCustomerContacts(final RespondentUser user, final boolean modifyEmail, final int smType, final DatosEmailStep step,
                                     final boolean showIdResumen, final TypePair<RespondentEmailState, Result3> dispatcher) {
        final DatosEmailCallback datosEmailCallback = new DatosEmailCallback(this, user, modifyEmail, smType, false,
                step, showIdResumen, dispatcher);

        Customer customer;
        // Any exception while copying the user's fields, including a failed cast, is printed and
        // replaced by an empty Customer. The summaries request is sent either way.
        try {
            customer = new Customer();
            customer.entityBV = (($AutoValue_RespondentUser) user).entityBV;
            customer.putValue("customer.entityMIS", (($AutoValue_RespondentUser) user).entityMIS);
            customer.identificationNumber = (($AutoValue_RespondentUser) user).idNumber;
            customer.setIdentificationTypeMnemonic((($AutoValue_RespondentUser) user).idType);
        } catch (Exception e) {
            e.printStackTrace();
            customer = new Customer();
        }
        new ESummaryCentralRequest(customer)
                .execute(new ForwardingCallback(this, datosEmailCallback));
    }


    /**
     * Requests the MessageForAttemptsType enum and hands the result to callback through
     * GetEnumResultCallback. EnumSelectCallback is the callback that turns it into the code-entry
     * step.
     */
    public static void loadAttemptsMessage(final EmailStepHandler handler, final ReceiptCallback callback) {
        new MassiveSelectEnumByNameService("MB", "ar", "MessageForAttemptsType", "es", "")
                .execute(new GetEnumResultCallback(handler, callback));
    }

    /**
     * Sets eSummary.electronicsContact.emailAddressComplete to email in each array element, then
     * appends each element's AttributedJson text with no separator. Two elements give two JSON
     * texts back to back, and an empty array gives "". A WrappedException2 from this work returns
     * "" and drops any partial output.
     */
    public final String replaceEmailInSummaries(String summaries, String email) {
        try {
            JsonArray summariesJson = new JsonArray(summaries);
            StringBuilder summariesStr = new StringBuilder();
            for (int i = 0; i < summariesJson.length(); i++) {
                summariesJson.getObject(i).getObject("eSummary").getObject("electronicsContact").put("emailAddressComplete", email);
                AttributedJson.Builder entityBuilder = new AttributedJson.Builder(summariesJson.getObject(i));
                summariesStr.append(new AttributedJson(entityBuilder.mJson, entityBuilder.mAttributes, null).toString());
            }
            return summariesStr.toString();
        } catch (WrappedException2 e) {
            return "";
        }
    }

    public static void sendInsertHashCodeStep(EmailStepHandler handler, GetSummariesRes.Success summariesRes, String email, boolean adherirResumen, GetEnumRes.Success enumFetched,
                                              DatosEmailStep step, boolean eResumen, VerificationState2 maxAttemptsReached, TypePair<RespondentEmailState, Result3> dispatcher) {
        String hintMessage;
        VerificationState2 verificationState;
        // eResumen chooses both the state and the hint. False gives wrongCode with the
        // MM_FAIL_ATTEMPT text. True gives the caller's maxAttemptsReached state with the
        // MM_MAX_ATTEMPT text. Both texts are looked up in enumFetched.
        if (!eResumen) {
            verificationState = VerificationState2.wrongCode;
            hintMessage = AppUtils3.findEnumLongDesc(enumFetched, "MM_FAIL_ATTEMPT");
        } else {
            hintMessage = AppUtils3.findEnumLongDesc(enumFetched, "MM_MAX_ATTEMPT");
            verificationState = maxAttemptsReached;
        }

        // The new step embeds a fresh Input step from buildInputStep, so summariesRes must not be
        // null here.
        final DatosEmailStep.InsertHashCode insertHashCodeStep = DatosEmailStep.InsertHashCode.create(summariesRes, email, adherirResumen, eResumen,
                verificationState, hintMessage, enumFetched, handler.buildInputStep(summariesRes), step);

        ((StepDispatcher) dispatcher).dispatch(new UpdateStepEvent(insertHashCodeStep));
    }

    public static void handleUserSummaries(EmailStepHandler handler, JsonObject json, RespondentUser user, boolean modifyEmail, int smType,
                                           boolean adherirResumen, DatosEmailStep step, boolean wasForATM, TypePair<RespondentEmailState, Result3> dispatcher) {
        GetSummariesRes.Success summaries;
        GetSummariesRes summariesRes = GetSummariesRes.fromResponse(json);
        // A response that does not parse as Success is replaced by a Success built from two empty
        // strings. The flow then goes on with empty summaries instead of stopping.
        summaries = summariesRes instanceof GetSummariesRes.Success ?
                (GetSummariesRes.Success) summariesRes :
                new AutoValue_GetSummariesRes_Success("", "");

        // There are three outcomes. wasForATM completes the step at once with adhesion parameters
        // built from the user record. modifyEmail shows the Input step. Any other case submits the
        // stored address through checkAdhesionToken.
        if (wasForATM) {
            // Quick adherir
            final AdhesionForm.Builder formBuilder = AdhesionForm.createDefault().toBuilder();
            formBuilder.setFromOtpTradicional(false);
            final $AutoValue_RespondentUser respondentUser = ($AutoValue_RespondentUser) user;
            final $AutoValue_AdhesionForm.Builder adhesionFormBuilder = ($AutoValue_AdhesionForm.Builder) formBuilder;
            // The form takes its address from the user record, not from step input.
            adhesionFormBuilder.mail = respondentUser.email;
            adhesionFormBuilder.adherirResumen = adherirResumen;
            adhesionFormBuilder.summariesRes = summaries;
            adhesionFormBuilder.setWasForATM(false);
            adhesionFormBuilder.setFromOtpModo(false);
            final AdhesionForm adhesionForm = adhesionFormBuilder.build();
            final AutoValue_AdhesionParameters adhesionParameters = new AutoValue_AdhesionParameters(adhesionForm, user);
            final String email = respondentUser.email;
            final AutoValue_DatosEmailStep_Complete completeStep = new AutoValue_DatosEmailStep_Complete(email, adhesionParameters, step,
                    wasForATM);

            ((StepDispatcher) dispatcher).dispatch(new UpdateStepEvent(completeStep));
        } else {
            if (modifyEmail) {
                //No se realiza request a emailService
                DatosEmailStep.Input input = DatosEmailStep.Input.create(summaries);
                ((StepDispatcher) dispatcher).dispatch(new UpdateStepEvent(input));
            } else {
                // The address comes from the user record, so this path submits without an Input
                // step being shown first.
                handler.checkAdhesionToken(summaries, user, (($AutoValue_RespondentUser) user).email, smType, adherirResumen, modifyEmail, step, dispatcher);
            }
        }
    }
}
