/*
 * Drives the SMS and virtual-wallet OTP challenge. onComplete reacts to each UserEvent by starting
 * backend requests, and the static helpers and callback classes chain those requests and publish
 * new verification states as UpdateEvent objects, dispatched through the TypePair cast to
 * EventDispatcher. The timer field holds a single countdown that startCountdown replaces and that
 * successful validation, the MODO path and cancellation stop. Several chains record or clear
 * token_sms attempts for the customer, then fetch message texts or contacts, then show a
 * four-digit or six-digit input step. The loan types personalLoans, salaryAdvance and renewLoans
 * repeatedly take branches of their own.
 */
package unnamed;

import android.content.Context;
import android.os.CountDownTimer;

import ar.bramevan.communication.CMMError;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.SecurityHeader;
import ar.bramevan.communication.services.common.values.$AutoValue_RespondentUser;
import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.challenge.emailAddress.results.ProcessCustomerTypeOfAttemptsInsertRes;
import ar.bramevan.virtualWallet.common.Token;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;

public class OtpPresenter implements ResultCallback16<AutoValueAccountState, UserEvent> {

    /**
     * Created anew on each successful shipping-means lookup in lookupPhoneNumber and used there to
     * parse the mail accounts.
     */
    public WalletParser responseHandler;

    /**
     * The running countdown, or null. startCountdown cancels any previous one before replacing it;
     * validateOtpResult, showModoOtp and onFinish cancel it and clear it, whereas a Cancelled
     * event only cancels it.
     */
    public CountDownTimer timer;

    /**
     * Used to show the progress dialog and to build the status message text for a resend.
     */
    public Context context;

    public OtpPresenter(Context context) {
        this.context = context;
    }

    /**
     * Decides the outcome of an SMS code check. The response must hold generic.validationTokenSMS;
     * if reading it throws JsonException, the result counts as a failure. For example,
     * {"generic":{"validationTokenSMS":false}} parses as a success object with valid set to false,
     * so it takes the failure branches below.
     */
    public static void validateOtpResult(OtpPresenter text, JsonObject response, VerificationState.FourDigitInput verificationOtpStep,
                                         boolean flow, RespondentUser customerInfo, SmsType challengeType,
                                         boolean hasBio, TypePair otpOperationsPresenter) {
        ValidationResult validationDto;

        try{
            JsonObject generic = response.getObject("generic");
            boolean validationTokenSms = generic.getBoolean("validationTokenSMS");
            validationDto = new SuccessValidation(validationTokenSms);
        }catch (JsonException e){
            validationDto = new FailureValidation();
        }

        // Null unless parsing produced a Success. The cast below assumes every Success here is a
        // SuccessValidation.
        ValidationResult.Success validationOK =
                validationDto instanceof ValidationResult.Success ? (ValidationResult.Success) validationDto : null;

        // Loan challenge types never take the contact-update path, whatever flow the caller
        // passed.
        if(SmsType.personalLoans==challengeType || SmsType.salaryAdvance==challengeType || SmsType.renewLoans==challengeType)
            flow = false;

        // The countdown stops first, so no further tick or finish event reaches the presenter
        // after the result.
        if (validationOK != null && ((SuccessValidation) validationOK).valid) {
            if (text.timer != null) {
                text.timer.cancel();
                text.timer = null;
            }

            // For flows other than login, the step's inputNumber goes out in a
            // ModifyContactsRequest with the verified flag true, and ContactsUpdateCallback
            // continues from there; otherwise a token result marked OTP_TRADICIONAL is dispatched
            // at once.
            if (flow && SmsType.login != challengeType) {
                String phone = ((Code)verificationOtpStep).inputNumber;
                ContactsUpdateCallback updateCallback = new ContactsUpdateCallback(text, otpOperationsPresenter, verificationOtpStep);
                new ModifyContactsRequest((($AutoValue_RespondentUser) customerInfo).userId, "", phone, true)
                        .execute(new ForwardingResultCallback(updateCallback));
            } else {
                Code code = (Code) verificationOtpStep;
                VerificationState.TokenResult tokenResult = VerificationState.TokenResult.forToken(code.inputNumber,
                        code.envios, verificationOtpStep, "OTP_TRADICIONAL", null);
                UpdateEvent updateEvent = new UpdateEvent(tokenResult);
                ((EventDispatcher) otpOperationsPresenter).dispatch(updateEvent);
            }
        } else if (challengeType == SmsType.personalLoans) {
            // Invalid code for personal loans: the customer record is built here and the
            // enabledSuite parameter is requested, with ProcessAttemptsCallback as the later
            // continuation.
            ProcessAttemptsCallback retryCallback = new ProcessAttemptsCallback(text, verificationOtpStep, flow, customerInfo,
                    challengeType, hasBio, otpOperationsPresenter);
            Customer customer = new Customer();
            $AutoValue_RespondentUser user = ($AutoValue_RespondentUser) customerInfo;
            customer.identificationNumber = user.idNumber;
            customer.setIdentificationTypeMnemonic(user.idType);
            customer.bankingTypeMnemonic = "RETAIL_BANKING";
            customer.putValue("customer.bankingType.mnemonic", "RETAIL_BANKING");
            SmsTokenRequestCallback suiteCallback = new SmsTokenRequestCallback(customer, customerInfo, retryCallback);
            EnableSuiteManager.Companion.requestSuiteParameter("enabledSuite", suiteCallback);
        } else {
            // Invalid code for any other type: a token_sms attempt is recorded and
            // ProcessAttemptCallback receives the outcome.
            createCustomerToken(customerInfo, new ProcessAttemptCallback(text, verificationOtpStep, flow, customerInfo,
                    challengeType, hasBio, otpOperationsPresenter));
        }

    }

    /**
     * Loads the message-detail enum whose result LoanActionHandler handles. The three loan types
     * read MessageDetailTypeLoan and any other type reads MessageDetailType; for example,
     * renewLoans gives MessageDetailTypeLoan and login gives MessageDetailType.
     */
    public static void sendMessageDetail(OtpPresenter presenter, RespondentUser user, String number, SmsType smsType, TypePair typePair, Boolean isErrorCodeModo) {
        LoanActionHandler handler = new LoanActionHandler(presenter, user, number, typePair, smsType, isErrorCodeModo);
        String enumName = smsType != SmsType.personalLoans && smsType != SmsType.salaryAdvance && SmsType.renewLoans != smsType
                ? "MessageDetailType" : "MessageDetailTypeLoan";
        MassiveSelectEnumByNameService messageService = new MassiveSelectEnumByNameService("MB", "ar", enumName, "es", "");
        ForwardingCallback5 secureCB = new ForwardingCallback5(presenter, handler);
        messageService.execute(secureCB);
    }

    /**
     * Publishes a fresh four-digit input step and restarts the countdown. The arguments overwrite
     * the builder defaults. A null enumRes or inputNumber throws NullPointerException after the
     * countdown has already started and the dialog has been dismissed, and a null isErrorCodeModo
     * throws on unboxing.
     */
    public static void showOtpStep(OtpPresenter presenter, TypePair<AutoValueAccountState, UserEvent> typePair, EnumDescriptor.Described enumRes, String inputNumber, Integer retryCount, SmsType smType, Boolean isErrorCodeModo) {
        presenter.startCountdown(typePair);
        ProgressDialogManager.getInstance().dismissDialog();
        Code.Builder builder = new Code.Builder();
        builder.setMessageStyle(VerificationState2.idle);
        builder.setRetryCount(0);
        builder.setEnabled(false);
        builder.isErrorCodeModo = Boolean.FALSE;
        builder.setInputCode("");
        builder.setAttempts(0);
        if (enumRes == null) {
            throw new NullPointerException("Null enumRes");
        }
        builder.enumRes = enumRes;
        builder.setRetryCount(retryCount);
        builder.setMessageIcon(new WaitingCounterState(StatusTexts.inicialCounterTextValue));
        if (inputNumber == null) {
            throw new NullPointerException("Null inputNumber");
        }
        builder.inputNumber = inputNumber;
        builder.smType = smType;
        builder.isErrorCodeModo = isErrorCodeModo.booleanValue();
        VerificationState.FourDigitInput step = builder.build();
        ((EventDispatcher) typePair).dispatch(new UpdateEvent(step));
    }

    /**
     * Finishes the MODO path. It stops the countdown and dispatches a token result marked OTP_MODO
     * that carries the wallet token, taking inputNumber and envios from the six-digit step.
     */
    public static void showModoOtp(OtpPresenter presenter, TypePair typePair, VerificationState.SixDigitInput step, Token token) {
        ProgressDialogManager.getInstance().dismissDialog();
        if (presenter.timer != null) {
            presenter.timer.cancel();
            presenter.timer = null;
        }
        CodeVerificationState state = (CodeVerificationState) step;
        VerificationState.TokenResult tokenResult = VerificationState.TokenResult.forToken(state.inputNumber, state.envios,
                step, "OTP_MODO", token);
        ((EventDispatcher) typePair).dispatch(new UpdateEvent(tokenResult));
    }

    /**
     * Resets the four-digit step to idle with empty input. The status check for non-adhesion,
     * non-loan types is not awaited before this step is dispatched. For login or adhesion with
     * mustModifyCustomer, the step update is left to the entity check callback.
     */
    public static void showSmsStep(OtpPresenter presenter, VerificationState.FourDigitInput step, RespondentUser user, SmsType smType, boolean mustModifyCustomer, boolean maxFailAttempts, TypePair typePair) {
        if (smType != SmsType.adhesion && smType != SmsType.personalLoans && smType != SmsType.salaryAdvance && SmsType.renewLoans != smType) {
            presenter.checkCustomerStatus(user, typePair, new SessionStartListener(presenter));
        }

        if ((SmsType.login == smType || SmsType.adhesion == smType) && mustModifyCustomer) {
            int messageId = SmsType.adhesion == smType ? 2131954125 : 2131954124;
            presenter.checkCustomerEntity(user, new EntityCheckCallback(presenter, step, user, maxFailAttempts, typePair, messageId, smType));
        } else {
            // The attempts value is picked by type: the three loan types get a different constant
            // from all other types.
            int numAtemps = smType != SmsType.personalLoans && smType != SmsType.salaryAdvance && SmsType.renewLoans != smType ? 2131954124 : 2131954127;
            VerificationState.FourDigitInput.FourDigitInputBuilder stepBuilder = step.toBuilder();
            stepBuilder.setMessageIcon(new BlockedStatus(false));
            stepBuilder.setMessageStyle(VerificationState2.idle);
            stepBuilder.setInputCode("");
            // The cast gives access to maxFailAttempts and smType, which are set directly on
            // Code.Builder.
            Code.Builder builder = (Code.Builder) stepBuilder;
            builder.maxFailAttempts = maxFailAttempts;
            builder.setAttempts(numAtemps);
            builder.smType = smType;
            VerificationState.FourDigitInput updatedStep = builder.build();
            ((EventDispatcher) typePair).dispatch(new UpdateEvent(updatedStep));
        }

    }

    /**
     * Records a "token_sms" attempt, then continues in ProcessInsertCallback.
     */
    public static void retryWithCustomer(OtpPresenter presenter, VerificationState.SixDigitInput step, boolean mustModifyCustomer, RespondentUser user, SmsType smType, boolean checkWasForATM, TypePair typePair) {
        createCustomerToken(user, new ProcessInsertCallback(presenter, step, mustModifyCustomer, user, smType, checkWasForATM, typePair));
    }

    /**
     * Six-digit counterpart of showSmsStep. Here the status check skips only adhesion,
     * personalLoans and salaryAdvance, so renewLoans still triggers it, and below renewLoans gets
     * the same attempts constant as the non-loan types.
     */
    public static void showContactOtpStep(OtpPresenter presenter, VerificationState.SixDigitInput step, RespondentUser user, SmsType smType, boolean mustModifyCustomer, boolean maxFailAttempts, TypePair typePair) {
        if (smType != SmsType.adhesion && smType != SmsType.personalLoans && smType != SmsType.salaryAdvance) {
            presenter.checkCustomerStatus(user, typePair, new SessionStartListener(presenter));
        }

        if ((SmsType.login == smType || SmsType.adhesion == smType) && mustModifyCustomer) {
            int messageId = SmsType.adhesion == smType ? 2131954125 : 2131954124;
            // With mustModifyCustomer set for login or adhesion, ActionDispatcher receives the
            // entity check and no step is dispatched here.
            presenter.checkCustomerEntity(user, new ActionDispatcher(presenter, step, user, maxFailAttempts, typePair, messageId, smType));
        } else {
            int numAtemps = smType != SmsType.personalLoans && smType != SmsType.salaryAdvance ? 2131954124 : 2131954127;
            VerificationState.SixDigitInput.SixDigitInputBuilder stepBuilder = step.toBuilder();
            stepBuilder.setMessageIcon(new BlockedStatus(false));
            stepBuilder.setMessageStyle(VerificationState2.idle);
            stepBuilder.setInputCode("");
            CodeVerificationState.Builder builder = (CodeVerificationState.Builder) stepBuilder;
            builder.maxFailAttempts = maxFailAttempts;
            builder.setAttempts(numAtemps);
            builder.smType = smType;
            VerificationState.SixDigitInput updatedStep = builder.build();
            ((EventDispatcher) typePair).dispatch(new UpdateEvent(updatedStep));
        }

    }

    /**
     * Treats the response as failed unless status_code is 200, and a missing status_code reads as
     * 0. A failure or a parsed CMMError also starts an entity check with ForwardingStepCallback,
     * but the step update below is dispatched in every case without waiting for that check. For
     * example, {"status_code":200} without an error only resets the step and sets msjError to
     * messageId.
     */
    public static void handleSmsErrorStep(OtpPresenter presenter, JsonObject response, VerificationState.SixDigitInput step, RespondentUser user, boolean maxFailAttempts, TypePair typePair, int messageId, SmsType smType) {
        CMMError error = CMMError.fromJsonOrNull(response);
        int statusCode = response.optInt("status_code", 0);
        boolean failed = true;
        if (statusCode == 200) {
            failed = false;
        }

        if (error != null || failed) {
            presenter.checkCustomerEntity(user, new ForwardingStepCallback(presenter, step, user, maxFailAttempts, typePair, messageId, smType));
        }

        VerificationState.SixDigitInput.SixDigitInputBuilder stepBuilder = step.toBuilder();
        stepBuilder.setMessageIcon(new BlockedStatus(false));
        stepBuilder.setMessageStyle(VerificationState2.idle);
        stepBuilder.setInputCode("");
        CodeVerificationState.Builder builder = (CodeVerificationState.Builder) stepBuilder;
        builder.maxFailAttempts = maxFailAttempts;
        builder.msjError = messageId;
        builder.smType = smType;
        VerificationState.SixDigitInput updatedStep = builder.build();
        ((EventDispatcher) typePair).dispatch(new UpdateEvent(updatedStep));
    }

    /**
     * Repeats the entity check for a six-digit step, with OperationCallback6 handling the result.
     */
    public static void retryAfterCustomerCheck(OtpPresenter presenter, VerificationState.SixDigitInput step, RespondentUser user, boolean maxFailAttempts, TypePair typePair, int messageId, SmsType smType) {
        presenter.checkCustomerEntity(user, new OperationCallback6(presenter, step, user, maxFailAttempts, typePair, messageId, smType));
    }

    /**
     * Sends the virtual-wallet identity verification with the respondent's id, id number and
     * names, together with the phone, the email and isNewEmail. lookupPhoneNumber passes
     * isNewEmail as the string "true" or "false". VerifyIdentityResponseHandler receives the
     * result.
     */
    public static void lookupShippingContacts(OtpPresenter presenter, RespondentUser user, String number, String email, String isNewEmail, SmsType smType, TypePair typePair) {
        $AutoValue_RespondentUser respondentUser = ($AutoValue_RespondentUser) user;
        String userId = respondentUser.userId;
        String idNumber = respondentUser.idNumber;
        String lastName = respondentUser.lastName;
        String firstName = respondentUser.firstName;
        VerifyIdentityResponseHandler handler = new VerifyIdentityResponseHandler(presenter, typePair, number, smType, user);

        VirtualWalletVerificationRequest request = new VirtualWalletVerificationRequest(userId, idNumber, number, email, lastName, firstName, isNewEmail);
        request.execute(new ForwardingCallback12(presenter, handler));
    }

    /**
     * Sends a ModifyContactsRequest for the user's id, carrying number and the verified flag.
     * CustomerLookupCallback calls it with verified set to false and hands the result to
     * FallbackSmsCallback.
     */
    public static void requestSmsToken(RespondentUser user, String number, boolean verified, ReceiptCallback callback) {
        ModifyContactsRequest request = new ModifyContactsRequest((($AutoValue_RespondentUser) user).userId, "", number, verified);
        request.execute(new ForwardingResultCallback(callback));
    }

    /**
     * Four-digit counterpart of handleSmsErrorStep. It uses the same test on status_code and
     * CMMError, PaymentCallback for the entity check, and an immediate dispatch of the reset step
     * with msjError set.
     */
    public static void handleSmsFailure(OtpPresenter presenter, JsonObject response, VerificationState.FourDigitInput step, RespondentUser user, boolean maxFailAttempts, TypePair typePair, int messageId, SmsType smType) {
        CMMError error = CMMError.fromJsonOrNull(response);
        int statusCode = response.optInt("status_code", 0);
        boolean failed = true;
        if (statusCode == 200) {
            failed = false;
        }

        if (error != null || failed) {
            presenter.checkCustomerEntity(user, new PaymentCallback(presenter, step, user, maxFailAttempts, typePair, messageId, smType));
        }

        VerificationState.FourDigitInput.FourDigitInputBuilder stepBuilder = step.toBuilder();
        stepBuilder.setMessageIcon(new BlockedStatus(false));
        stepBuilder.setMessageStyle(VerificationState2.idle);
        stepBuilder.setInputCode("");
        Code.Builder builder = (Code.Builder) stepBuilder;
        builder.maxFailAttempts = maxFailAttempts;
        builder.msjError = messageId;
        builder.smType = smType;
        VerificationState.FourDigitInput updatedStep = builder.build();
        ((EventDispatcher) typePair).dispatch(new UpdateEvent(updatedStep));
    }

    /**
     * Repeats the entity check for a four-digit step; EntityCheckCallback handles the result, as
     * it does in showSmsStep.
     */
    public static void retryAfterCheck(OtpPresenter presenter, VerificationState.FourDigitInput step, RespondentUser user, boolean maxFailAttempts, TypePair typePair, int messageId, SmsType smType) {
        presenter.checkCustomerEntity(user, new EntityCheckCallback(presenter, step, user, maxFailAttempts, typePair, messageId, smType));
    }

    /**
     * Records a token_sms attempt for the customer identified by id number and id type, with
     * RETAIL_BANKING set both as a field and as the customer.bankingType.mnemonic value. The
     * callback's onReceiptReady runs only when the response parses as
     * ProcessCustomerTypeOfAttemptsInsertRes.Success; any other parsed result and any request
     * error go to onError.
     */
    public static void createCustomerToken(RespondentUser user, final ReceiptCallback callback) {
        Customer customer = new Customer();
        $AutoValue_RespondentUser respondentUser = ($AutoValue_RespondentUser) user;
        customer.identificationNumber = respondentUser.idNumber;
        customer.setIdentificationTypeMnemonic(respondentUser.idType);
        customer.bankingTypeMnemonic = "RETAIL_BANKING";
        customer.putValue("customer.bankingType.mnemonic", "RETAIL_BANKING");
        ProcessCustomerTypeOfAttemptsInsertRequest request = new ProcessCustomerTypeOfAttemptsInsertRequest(customer, "token_sms", respondentUser.userId);
        request.execute(new ReceiptCallback() {
            @Override
            public void onError(JsonObject response) {
                callback.onError(response);
            }

            @Override
            public void onReceiptReady(JsonObject response) {
                if (ProcessCustomerTypeOfAttemptsInsertRes.fromResponse(response) instanceof ProcessCustomerTypeOfAttemptsInsertRes.Success) {
                    callback.onReceiptReady(response);
                } else {
                    callback.onError(response);
                }

            }
        });
    }

    /**
     * Sends ProcessTokenSmsRequest2. A reply that carries a CMMError is routed to onError even
     * when it arrived as a receipt, so onReceiptReady sees only replies without a parsed error.
     */
    public static void verifySecurityHeader(RespondentUser user, String number, EnumDescriptor.Described enumRes, SecurityHeader header, String message, final ReceiptCallback callback) {
        (new ProcessTokenSmsRequest2(user, number, enumRes, header, message)).execute(new ReceiptCallback() {
            @Override
            public void onError(JsonObject response) {
                callback.onError(response);
            }

            @Override
            public void onReceiptReady(JsonObject response) {
                if (CMMError.fromJsonOrNull(response) != null) {
                    callback.onError(response);
                } else {
                    callback.onReceiptReady(response);
                }
            }
        });
    }

    /**
     * Runs the credential-lock request for the customer's id number and id type. A success goes to
     * callback. A request error is handled by handleCustomerError against presenter, and callback
     * is not called.
     */
    public final void checkCustomerStatus(RespondentUser user, final TypePair<AutoValueAccountState, UserEvent> presenter, final ReceiptCallback callback) {
        $AutoValue_RespondentUser respondentUser = ($AutoValue_RespondentUser) user;
        CredentialLockToCustomerRequest request = new CredentialLockToCustomerRequest(respondentUser.idNumber, respondentUser.idType);
        request.execute(new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject response) {
                callback.onReceiptReady(response);
            }

            @Override
            public void onError(JsonObject response) {
                handleCustomerError(response, presenter);
            }
        });
    }

    /**
     * Requests the customer entity record. Both the receipt and the error are passed to
     * callback.onReceiptReady, so the callback gets both outcomes the same way and has to inspect
     * the response to tell them apart.
     */
    public final void checkCustomerEntity(RespondentUser user, final ReceiptCallback callback) {
        $AutoValue_RespondentUser respondentUser = ($AutoValue_RespondentUser) user;
        CustomerEntityRequest request = new CustomerEntityRequest(respondentUser.entityBV, respondentUser.idNumber, respondentUser.idType);
        request.execute(new ReceiptCallback() {
            @Override
            public void onError(JsonObject response) {
                callback.onReceiptReady(response);
            }

            @Override
            public void onReceiptReady(JsonObject response) {
                callback.onReceiptReady(response);
            }
        });
    }

    /**
     * Fetches the user's shipping means, decides whether email is new, and calls
     * lookupShippingContacts exactly once per reply. A mail account whose shippingValue equals
     * email, ignoring case, gives "false"; no match or an empty list gives "true"; a request error
     * gives "false".
     */
    public final void lookupPhoneNumber(final RespondentUser user, final String number, final SmsType smType, final String email, final TypePair<AutoValueAccountState, UserEvent> presenter) {
        String userId = (($AutoValue_RespondentUser) user).userId;
        ReceiptCallback cb = new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject response) {
                responseHandler = new WalletParser();
                ArrayList<MailAccount> listMailAccount = responseHandler.parseMeansShippings(response);
                String isNewEmail;
                if (!listMailAccount.isEmpty()) {
                    Iterator<MailAccount> iterator = listMailAccount.iterator();

                    while(iterator.hasNext()) {
                        MailAccount mailAcc = iterator.next();
                        if (mailAcc.shippingValue.equalsIgnoreCase(email)) {
                            isNewEmail = "false";
                            lookupShippingContacts(OtpPresenter.this, user, number, email, isNewEmail, smType, presenter);
                            // The first match returns after its call, so the "true" call below
                            // runs only when no account matched.
                            return;
                        }
                    }
                }

                isNewEmail = "true";
                lookupShippingContacts(OtpPresenter.this, user, number, email, isNewEmail, smType, presenter);
            }

            @Override
            public void onError(JsonObject response) {
                String isNewEmail = "false";
                lookupShippingContacts(OtpPresenter.this, user, number, email, isNewEmail, smType, presenter);
            }
        };
        MassiveSelectMeansShippingRequest celRequest = new MassiveSelectMeansShippingRequest(userId);
        celRequest.execute(new ForwardingListener8(this, cb));
    }

    /**
     * Dispatches an ErrorResult. A null error is replaced by a fatal error tagged
     * singleSelectCustomerCountTocRenaper and sent with null messages; a non-null error is sent
     * with an empty messages result.
     */
    public final void emitError(CMMError error, TypePair<AutoValueAccountState, UserEvent> presenter) {
        VerificationState.MessagesResult messages = VerificationState.MessagesResult.empty();
        if (error == null) {
            VerificationState.ErrorResult errorResult = VerificationState.ErrorResult.forError(CMMError.createFatal("singleSelectCustomerCountTocRenaper"), null);
            ((EventDispatcher) presenter).dispatch(new UpdateEvent(errorResult));
        } else {
            VerificationState.ErrorResult errorResult = VerificationState.ErrorResult.forError(error, messages);
            ((EventDispatcher) presenter).dispatch(new UpdateEvent(errorResult));
        }

    }

    /**
     * Entry point for user events. Cancelled only stops the countdown, and Login verifies the
     * customer's contacts. For the other events, Idle and Empty first restart the countdown; then
     * the matching branch shows the progress dialog and starts its request. Each branch casts the
     * event to its data class, for example Timeout to SubmitNumberData.
     */
    @Override
    public void onComplete(TypePair<AutoValueAccountState, UserEvent> presenter, UserEvent event) {
        if (event instanceof UserEvent.Cancelled) {
            if (this.timer != null) {
                // The reference is kept; the next startCountdown cancels it again before replacing
                // it.
                this.timer.cancel();
            }
        } else if (event instanceof UserEvent.Login) {
            ProgressDialogManager.getInstance().showDialog(this.context);
            LoginData loginData = (LoginData) event;
            RespondentUser respondentUser = loginData.respondentUser;
            String phone = loginData.phone;
            boolean mustModifyCustomer = loginData.mustModifyCustomer;
            boolean phoneVerified = loginData.phoneVerified;
            boolean isSelfEnrollment = loginData.isSelfEnrollment;
            SmsType smType = loginData.smType;
            String email = loginData.email;
            TransactionCallback loginCallback = new TransactionCallback(this, presenter, respondentUser, phone, mustModifyCustomer, smType, email);
            VerifyCustomerContactsRequest contactsRequest = new VerifyCustomerContactsRequest(respondentUser, phone, isSelfEnrollment, phoneVerified);
            contactsRequest.execute(new ForwardingResultCallback(loginCallback));
        } else {
            boolean isIdle = event instanceof UserEvent.Idle;
            // Both resend events restart the countdown before their request goes out.
            if (isIdle || event instanceof UserEvent.Empty) {
                this.startCountdown(presenter);
            }

            if (event instanceof UserEvent.Timeout) {
                ProgressDialogManager.getInstance().showDialog(this.context);
                SubmitNumberData timeout = (SubmitNumberData) event;
                this.startVerification(timeout.respondentUser, timeout.number,
                        timeout.mustModifyCustomer, timeout.smType, timeout.email, presenter);
            } else if (event instanceof UserEvent.Expired) {
                ProgressDialogManager.getInstance().showDialog(this.context);
                SendSmsCodeData expired = (SendSmsCodeData) event;
                SmsType smType = expired.smType;
                // Only non-loan types fetch the contact phone before the message detail is loaded.
                boolean fetchContactPhone = SmsType.personalLoans != smType &&
                        SmsType.salaryAdvance != smType &&
                        SmsType.renewLoans != smType;
                this.requestTokenSms(expired.respondentUser, expired.number, fetchContactPhone, expired.smType, presenter, Boolean.FALSE);
            } else if (isIdle) {
                ProgressDialogManager.getInstance().showDialog(this.context);
                ResendCode idle = (ResendCode) event;
                RespondentUser respondentUser = idle.respondentUser;
                VerificationState.FourDigitInput step = idle.step;
                SmsType type = idle.smType;
                Code dm = (Code) step;
                String inputNumber = dm.inputNumber;
                EnumDescriptor.Described enumRes = dm.enumRes;
                VerifyCodeCallback callback = new VerifyCodeCallback(this, step, presenter);
                // Resends the four-digit code for the step's number and enum, with a message text
                // chosen by challenge type.
                ProcessTokenSmsRequest request = new ProcessTokenSmsRequest(respondentUser, inputNumber, enumRes, StatusTexts.getStatusMessage(type, this.context));
                request.execute(new ErrorRoutingListener(this, callback));
            } else if (event instanceof UserEvent.Pending) {
                ProgressDialogManager.getInstance().showDialog(this.context);
                PendingData pending = (PendingData) event;
                RespondentUser respondentUser = pending.respondentUser;
                String userId = (($AutoValue_RespondentUser) respondentUser).userId;
                VerificationState.FourDigitInput step = pending.step;
                String code = pending.code;
                boolean mustModifyCustomer = pending.mustModifyCustomer;
                SmsType smType = pending.smType;
                boolean checkWasForATM = pending.checkWasForATM;
                RequestCallback callback = new RequestCallback(this, step, mustModifyCustomer, respondentUser, smType, checkWasForATM, presenter);
                TokenVerifySmsRequest request = new TokenVerifySmsRequest(userId, code);
                request.execute(new RelayListener(callback));
            } else if (event instanceof UserEvent.Locked) {
                ProgressDialogManager.getInstance().showDialog(this.context);
                LockedData locked = (LockedData) event;
                VerificationState.SixDigitInput step = locked.step;
                String code = locked.code;
                RespondentUser respondentUser = locked.respondentUser;
                SmsType smType = locked.smType;
                boolean checkWasForATM = locked.checkWasForATM;
                boolean mustModifyCustomer = locked.mustModifyCustomer;
                // Adhesion verifies through VerifyVirtualWalletCodeRequest; every other type
                // confirms through VirtualWalletConfirmRequest, which also takes the user id.
                if (smType.equals(SmsType.adhesion)) {
                    LoanTokenCallback verification = new LoanTokenCallback(this, presenter, step, smType, mustModifyCustomer,
                            respondentUser, checkWasForATM);
                    CodeVerificationState state = (CodeVerificationState) step;
                    VerifyVirtualWalletCodeRequest verificationRequest = new VerifyVirtualWalletCodeRequest(
                            (($AutoValue_RespondentUser) respondentUser).idNumber,
                            state.inputNumber,
                            state.verificationId, code);
                    verificationRequest.execute(new DelegatingCallback5(this, verification));
                } else {
                    TransferTokenCallback verification = new TransferTokenCallback(this, respondentUser, step, presenter, smType,
                            mustModifyCustomer, checkWasForATM);
                    $AutoValue_RespondentUser user = ($AutoValue_RespondentUser) respondentUser;
                    CodeVerificationState state = (CodeVerificationState) step;
                    VirtualWalletConfirmRequest verificationRequest = new VirtualWalletConfirmRequest(
                            user.idNumber,
                            state.inputNumber,
                            state.verificationId, code,
                            user.userId);
                    verificationRequest.execute(new PassThroughListener(this, verification));
                }
            } else if (event instanceof UserEvent.Empty) {
                ProgressDialogManager.getInstance().showDialog(this.context);
                ResendCodeData empty = (ResendCodeData) event;
                RespondentUser model = empty.respondentUser;
                VerificationState.SixDigitInput step = empty.step;
                CodeVerificationState state = (CodeVerificationState) step;
                String verificationId = state.verificationId;
                VerifyCodeCallback callback = new VerifyCodeCallback(this, step, presenter);
                $AutoValue_RespondentUser user = ($AutoValue_RespondentUser) model;
                // The six-digit resend reuses the step's verificationId and inputNumber.
                ResendVerificationRequest request = new ResendVerificationRequest(user.userId, user.idNumber, state.inputNumber, verificationId);
                request.execute(new ForwardingObserver(this, callback));
            } else if (event instanceof UserEvent.Failed) {
                ProgressDialogManager.getInstance().showDialog(this.context);
                // Fetches the PlayDigitalLinkTyC enum for the current channel;
                // PlayDigitalLinkCallback handles the result.
                PlayDigitalLinkCallback callback = new PlayDigitalLinkCallback(this, presenter);
                MassiveSelectEnumByNameService service = new MassiveSelectEnumByNameService(MacroUtils.getChannelMnemonic(),
                        "ar", "PlayDigitalLinkTyC", "es", "");
                service.execute(new DelegatingListener4(this, callback));
            }
        }

    }

    /**
     * Clears the "token_sms" attempts first. OtpDeleteAttemptsCallback then loads the message detail,
     * optionally after fetching the contact phone.
     */
    public final void requestTokenSms(RespondentUser user, String number, boolean fetchContactPhone, SmsType smType, TypePair<AutoValueAccountState, UserEvent> presenter, Boolean isErrorCodeModo) {
        OtpDeleteAttemptsCallback callback = new OtpDeleteAttemptsCallback(this, number, fetchContactPhone, user, smType, presenter, isErrorCodeModo);
        $AutoValue_RespondentUser respondentUser = ($AutoValue_RespondentUser) user;
        // Attempts are cleared under the same token_sms key that createCustomerToken inserts.
        DeleteCustomerTypeOfAttemptsRequest request = new DeleteCustomerTypeOfAttemptsRequest(respondentUser.idNumber, respondentUser.idType, "token_sms", respondentUser.userId);
        request.execute(new ResultFilterCallback(callback));
    }

    /**
     * Starts a countdown of StatusTexts.inicialCounterMilisValue that ticks every 500 ms, so one
     * second can yield two ticks with the same text. Each tick dispatches "00:" followed by the
     * whole seconds left as at least two digits; 9500 ms left gives "00:09". On finish it
     * dispatches CountdownFinished and clears timer.
     */
    public final void startCountdown(final TypePair<AutoValueAccountState, UserEvent> presenter) {
        if (this.timer != null) {
            this.timer.cancel();
        }

        final NumberFormat format = new DecimalFormat("00");
        this.timer = new CountDownTimer(StatusTexts.inicialCounterMilisValue, 500L) {
            @Override
            public void onTick(long millisUntilFinished) {
                String text = new StringBuilder("00:").append(format.format(millisUntilFinished / 1000L)).toString();
                ((EventDispatcher) presenter).dispatch(new CountdownTick(text));
            }

            @Override
            public void onFinish() {
                ((EventDispatcher) presenter).dispatch(new CountdownFinished());
                this.cancel();
                timer = null;
            }
        }.start();
    }

    /**
     * Picks the route to a code. With mustModifyCustomer, the contacts are verified first, and
     * CustomerLookupCallback later reaches lookupPhoneNumber through FallbackSmsCallback, which
     * prefers the respondent's own email. Adhesion goes to lookupPhoneNumber directly with the
     * given email. Other types clear attempts and load the message detail without fetching the
     * contact phone.
     */
    public final void startVerification(RespondentUser user, String number, boolean mustModifyCustomer, SmsType smType, String email, TypePair<AutoValueAccountState, UserEvent> presenter) {
        CustomerLookupCallback callback;
        if (mustModifyCustomer) {
            callback = new CustomerLookupCallback(this, presenter, user, number, email, smType);
            VerifyCustomerContactsRequest contactsRequest = new VerifyCustomerContactsRequest(user, number, false, true);
            contactsRequest.execute(new ForwardingResultCallback(callback));
        } else if (smType == SmsType.adhesion) {
            this.lookupPhoneNumber(user, number, smType, email, presenter);
        } else {
            this.requestTokenSms(user, number, false, smType, presenter, Boolean.FALSE);
        }

    }

    /**
     * Emits an error only when the response has a CMMError or a status_code other than 200. A
     * missing status_code reads as 0 and counts as an error, so with no parsed CMMError, emitError
     * receives null and dispatches its fatal fallback, while {"status_code":200} dispatches
     * nothing.
     */
    public void handleCustomerError(JsonObject response, TypePair<AutoValueAccountState, UserEvent> presenter) {
        CMMError error = CMMError.fromJsonOrNull(response);

        if (error != null || response.optInt("status_code", 0) != 200) {
            this.emitError(error, presenter);
        }

    }
}
