/*
 * Handles a retry-validation view event by building a retail customer from the respondent user. It
 * then runs the attempts-verify service for the debit card product, passing the result through a
 * delegating listener to a callback that keeps the SMS type, presenter and user. reportError turns
 * an SMS type into an ERROR-severity message, wraps it in a rollback error and dispatches it to
 * the presenter as a step update.
 */
package unnamed;

import ar.bramevan.communication.CMMError;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.values.$AutoValue_RespondentUser;
import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.util.UIMessage;

public class DebitCardHandler implements ResultCallback16 {

    public static final Boolean MAX_FAIL_ATTEMPTS_GENERAL = Boolean.FALSE;

    @Override
    public void onComplete(final TypePair presenter, final Object viewEvent) {
        // Any other event type is ignored.
        if (viewEvent instanceof ViewEvent.ValidateRetries) {
            final ValidateRetriesKey event = (ValidateRetriesKey) viewEvent;
            final RespondentUser respondentUser = event.respondentUser;
            final SmsType smsType = event.smType;
            ProcessAttemptsVerifyCallback serviceListener = new ProcessAttemptsVerifyCallback(this, smsType, presenter, respondentUser);
            Customer customer = new Customer();
            // The id number, id type and user id are read from the AutoValue class, so the
            // respondent user must be of that type or this cast throws.
            $AutoValue_RespondentUser respondentService = ($AutoValue_RespondentUser) respondentUser;
            customer.identificationNumber = respondentService.idNumber;
            customer.setIdentificationTypeMnemonic(respondentService.idType);
            customer.bankingTypeMnemonic = "RETAIL_BANKING";
            customer.putValue("customer.bankingType.mnemonic", "RETAIL_BANKING");
            ServiceCustomerAttemptsVerify service = new ServiceCustomerAttemptsVerify(customer, "tarjeta_debito", respondentService.userId);
            service.execute(new DelegatingListener7(this, serviceListener));
        }
    }

    /**
     * Reports a failure for the given SMS type by dispatching an ERROR-severity rollback error as
     * an UpdateStepResult. The presenter must be an EventDispatcher, or the cast throws.
     */
    public static void reportError(DebitCardHandler handler, TypePair presenter, SmsType smsType, Boolean isFailOverflow) {
        final RollbackError2 second;
        final MacroUtils.Severity error = MacroUtils.Severity.ERROR;
        int intRes;
        // The message depends on the constant's declaration position. Positions 4 and 8 share one
        // message, 5 has its own, and every other position gets the default, so reordering the
        // SmsType constants changes which message is shown.
        switch (smsType.ordinal()) {
            case 4:
                intRes = 2131955801;
                break;
            case 5:
                intRes = 2131951619;
                break;
            case 8:
                intRes = 2131955801;
                break;
            default:
                intRes = 2131951620;
                break;
        }
        CMMError cmmError = CMMError.create(error, new UIMessage.FromResource(intRes));
        second = new RollbackError2(null, cmmError, isFailOverflow);
        UpdateStepResult updateState = new UpdateStepResult(second);
        ((EventDispatcher) presenter).dispatch(updateState);
    }
}
