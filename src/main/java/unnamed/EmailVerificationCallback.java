/*
 * Handles the answer to an email token verification and moves the email step forward through
 * stepCallback. A valid hash builds the adhesion parameters and completes the step, first issuing
 * contact-update and summary requests when required; an invalid hash records a failed link_mail
 * attempt and then continues to the hash-code step, loading the attempts message first if none was
 * supplied. Each failure is reported as a DatosEmailStep error event carrying either the server's
 * error or a fatal error tagged with the failing operation.
 */
package unnamed;

import ar.bramevan.communication.CMMError;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.values.$AutoValue_RespondentUser;
import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.adhesion.$AutoValue_AdhesionForm;
import ar.bramevan.custom.adhesion.AdhesionForm;
import ar.bramevan.custom.adhesion.AutoValue_AdhesionParameters;
import ar.bramevan.custom.challenge.emailAddress.AutoValue_DatosEmailStep_Complete;
import ar.bramevan.custom.challenge.emailAddress.AutoValue_DatosEmailStep_Error;
import ar.bramevan.custom.challenge.emailAddress.DatosEmailStep;
import ar.bramevan.custom.challenge.emailAddress.results.$AutoValue_GetSummariesRes_Success;
import ar.bramevan.custom.challenge.emailAddress.results.$AutoValue_ProcessCustomerTypeOfAttemptsInsertRes_Success;
import ar.bramevan.custom.challenge.emailAddress.results.GetEnumRes;
import ar.bramevan.custom.challenge.emailAddress.results.GetSummariesRes;
import ar.bramevan.custom.challenge.emailAddress.results.ProcessCustomerTypeOfAttemptsInsertRes;

/**
 * All fields are captured at construction and read by this callback and by the nested callbacks it
 * creates.
 */
public class EmailVerificationCallback implements ReceiptCallback {
    public final EmailStepHandler helper;
    public final boolean emailChanged;
    public final String mail;
    public final boolean summariesRequired;
    public final GetSummariesRes.Success summariesRes;
    public final RespondentUser respondentUser;
    public final int attemptType;
    public final TypePair stepCallback;
    public final DatosEmailStep emailStep;
    public final boolean otpRequired;
    public final VerificationState2 stepListener;
    public final GetEnumRes.Success enumRes;

    public EmailVerificationCallback(EmailStepHandler helper, boolean emailChanged, String mail, boolean summariesRequired, GetSummariesRes.Success summariesRes, RespondentUser respondentUser, int attemptType, TypePair stepCallback, DatosEmailStep emailStep, boolean otpRequired, VerificationState2 stepListener, GetEnumRes.Success enumRes) {
        this.helper = helper;
        this.emailChanged = emailChanged;
        this.mail = mail;
        this.summariesRequired = summariesRequired;
        this.summariesRes = summariesRes;
        this.respondentUser = respondentUser;
        this.attemptType = attemptType;
        this.stepCallback = stepCallback;
        this.emailStep = emailStep;
        this.otpRequired = otpRequired;
        this.stepListener = stepListener;
        this.enumRes = enumRes;
    }

    @Override
    public void onReceiptReady(JsonObject data) {
        // The parsed response is cast to HashValidSuccess without a type check, so any other
        // parsed type throws ClassCastException here.
        if (((HashValidSuccess) WalletAuthResult.fromResponse(data)).validHash) {
            // The form starts from the defaults and takes the ATM flag from emailChanged, the new
            // mail, the summaries flag and the summaries result.
            AdhesionForm.Builder builder = AdhesionForm.createDefault().toBuilder();
            builder.setWasForATM(emailChanged);
            $AutoValue_AdhesionForm.Builder formBuilder = ($AutoValue_AdhesionForm.Builder) builder;
            formBuilder.mail = mail;
            formBuilder.setAdherirResumen(summariesRequired);
            formBuilder.summariesRes = summariesRes;
            AdhesionForm form = formBuilder.build();
            AutoValue_AdhesionParameters payload = new AutoValue_AdhesionParameters(form, respondentUser);
            // Attempt types 5 and 6 skip the extra requests and go straight to completion; any
            // other type may send them first. Both paths dispatch the same Complete event, and the
            // requests' success callbacks do nothing, so completion never waits on them and a
            // later failure arrives as a separate Error event.
            if (attemptType != 6 && attemptType != 5) {
                // The contact update is skipped for attempt type 12 even when an OTP is required;
                // it sends the user id, the new mail, an empty string and true.
                if (otpRequired && attemptType != 12) {
                    new ModifyContactsRequest((($AutoValue_RespondentUser) respondentUser).userId, mail, "", true).execute(new ErrorAwareCallback2(helper, new ReceiptCallback() {
                        @Override
                        public void onReceiptReady(JsonObject data) {
                        }

                        @Override
                        public void onError(JsonObject data) {
                            ((StepDispatcher) stepCallback).dispatch(new UpdateStepEvent(new AutoValue_DatosEmailStep_Error(null, CMMError.createFatal("modifyCustomerContacts"))));
                        }
                    }));
                    // Only within the contact-update path are the account and credit card
                    // summaries resent, each list with its email replaced by the new mail.
                    if (summariesRequired) {
                        ReceiptCallback summaryCallback = new ReceiptCallback() {
                            @Override
                            public void onReceiptReady(JsonObject data) {
                            }

                            @Override
                            public void onError(JsonObject data) {
                                ((StepDispatcher) stepCallback).dispatch(new UpdateStepEvent(new AutoValue_DatosEmailStep_Error(null, CMMError.createFatal("insertESummary"))));
                            }
                        };
                        $AutoValue_GetSummariesRes_Success summaries = ($AutoValue_GetSummariesRes_Success) summariesRes;
                        new InsertESummaryService(respondentUser, mail, helper.replaceEmailInSummaries(summaries.accountSummaries, mail),
                                helper.replaceEmailInSummaries(summaries.creditCardSummaries, mail)).execute(new ErrorAwareCallback3(helper, summaryCallback));
                    }
                }
                ((StepDispatcher) stepCallback).dispatch(new UpdateStepEvent(new AutoValue_DatosEmailStep_Complete(mail, payload, emailStep, false)));
            } else {
                ((StepDispatcher) stepCallback).dispatch(new UpdateStepEvent(new AutoValue_DatosEmailStep_Complete(mail, payload, emailStep, false)));
            }
        } else {
            // An invalid hash first records a failed attempt; this callback then decides the next
            // step from the server's reply.
            ReceiptCallback attemptsCallback = new ReceiptCallback() {
                @Override
                public void onReceiptReady(JsonObject data) {
                    // The success reply is cast without a check; its maxFailAttempts is passed on
                    // to the hash-code step below.
                    ProcessCustomerTypeOfAttemptsInsertRes.Success res = (ProcessCustomerTypeOfAttemptsInsertRes.Success) ProcessCustomerTypeOfAttemptsInsertRes.fromResponse(data);
                    VerificationState2 myListener = stepListener;
                    // Attempt type 7 also sends an email self-management request with "true" for
                    // the user, ignoring both of its outcomes.
                    if (attemptType == 7) {
                        String userId = (($AutoValue_RespondentUser) respondentUser).userId;
                        new EmailSelfManagementRequest("true", userId).execute(new DelegatingListener2(helper, new ReceiptCallback() {
                            @Override
                            public void onReceiptReady(JsonObject data) {
                            }

                            @Override
                            public void onError(JsonObject data) {
                            }
                        }));
                    }
                    // When no enum result was captured, the attempts message is loaded first and
                    // its parsed result used; otherwise the captured one is reused. Either way the
                    // hash-code step receives the maxFailAttempts from the attempts reply.
                    if (enumRes == null) {
                        EmailStepHandler.loadAttemptsMessage(helper, new ReceiptCallback() {
                            @Override
                            public void onReceiptReady(JsonObject data) {
                                GetEnumRes.Success resEmail = (GetEnumRes.Success) GetEnumRes.parse(data);
                                EmailStepHandler.sendInsertHashCodeStep(helper, summariesRes, mail, summariesRequired, resEmail, emailStep,
                                        (($AutoValue_ProcessCustomerTypeOfAttemptsInsertRes_Success) res).maxFailAttempts, myListener, stepCallback);
                            }

                            @Override
                            public void onError(JsonObject data) {
                                ((StepDispatcher) stepCallback).dispatch(new UpdateStepEvent(new AutoValue_DatosEmailStep_Error(null, CMMError.createFatal("massiveSelectEnumByNameHelper"))));
                            }
                        });
                    } else {
                        EmailStepHandler.sendInsertHashCodeStep(helper, summariesRes, mail, summariesRequired, enumRes, emailStep,
                                (($AutoValue_ProcessCustomerTypeOfAttemptsInsertRes_Success) res).maxFailAttempts, myListener, stepCallback);
                    }
                }

                @Override
                public void onError(JsonObject data) {
                    // A reply that parses to ProcessCustomerTypeOfAttemptsInsertRes.Error keeps
                    // its own error; any other reply becomes a fatal error tagged
                    // processCustomerTypeOfAttemptsInsert.
                    ProcessCustomerTypeOfAttemptsInsertRes respmail = ProcessCustomerTypeOfAttemptsInsertRes.fromResponse(data);
                    if (respmail instanceof ProcessCustomerTypeOfAttemptsInsertRes.Error) {
                        ((StepDispatcher) stepCallback).dispatch(new UpdateStepEvent(new AutoValue_DatosEmailStep_Error(null, ((InsertError) respmail).error)));
                    } else {
                        ((StepDispatcher) stepCallback).dispatch(new UpdateStepEvent(new AutoValue_DatosEmailStep_Error(null, CMMError.createFatal("processCustomerTypeOfAttemptsInsert"))));
                    }
                }
            };
            // The customer is identified by the respondent's id number and id type, with the
            // retail banking mnemonic set both as a field and under its key in the value map.
            Customer customer = new Customer();
            $AutoValue_RespondentUser user = ($AutoValue_RespondentUser) respondentUser;
            customer.identificationNumber = user.idNumber;
            customer.setIdentificationTypeMnemonic(user.idType);
            customer.bankingTypeMnemonic = "RETAIL_BANKING";
            customer.putValue("customer.bankingType.mnemonic", "RETAIL_BANKING");
            // The attempt is recorded under the link_mail type for the respondent's user id.
            new ProcessCustomerTypeOfAttemptsInsertRequest(customer, "link_mail", user.userId).execute(new ErrorAwareCallback3(helper, attemptsCallback));
        }
    }

    /**
     * A parsed ValidResult carries its own error, which is dispatched; any other result becomes a
     * fatal error tagged verifyCustomerTokenEmail.
     */
    @Override
    public void onError(JsonObject data) {
        WalletAuthResult result = WalletAuthResult.fromResponse(data);
        if (result instanceof WalletAuthResult.ValidResult) {
            ((StepDispatcher) stepCallback).dispatch(new UpdateStepEvent(new AutoValue_DatosEmailStep_Error(null, ((ErrorResult2) result).error)));
        } else {
            ((StepDispatcher) stepCallback).dispatch(new UpdateStepEvent(new AutoValue_DatosEmailStep_Error(null, CMMError.createFatal("verifyCustomerTokenEmail"))));
        }
    }
}
