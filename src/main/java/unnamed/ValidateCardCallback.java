package unnamed;

import ar.bramevan.communication.services.common.values.$AutoValue_RespondentUser;
import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.challenge.validate_card.ValidateCardActivity;
import ar.bramevan.custom.challenge.validate_card.result.$AutoValue_ProcessCardDbValidationRes_Success;
import ar.bramevan.custom.challenge.validate_card.result.ProcessCardDbValidationRes;
import ar.bramevan.custom.challenge.validate_card.values.$AutoValue_ValidateCardParameters;

/**
 * Handles the card check reply: a passed check clears the debit card failed attempts, and a failed
 * one shows the attempts error.
 */
public class ValidateCardCallback implements ReceiptCallback {
    public final ValidateCardActivity activity;

    public ValidateCardCallback(ValidateCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(JsonObject response) {
        ValidateCardActivity.showServiceError(activity, response);
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        // The parsed reply is always treated as a Success; the card check outcome is read from its
        // flags.
        ProcessCardDbValidationRes.Success result = (ProcessCardDbValidationRes.Success) ProcessCardDbValidationRes.parse(response);
        if ((($AutoValue_ProcessCardDbValidationRes_Success) result).validateCardSucess) {
            RespondentUser respondentUser = (($AutoValue_ValidateCardParameters) activity.mvalidateCardParameters).respondentUser;
            $AutoValue_RespondentUser user = ($AutoValue_RespondentUser) respondentUser;
            // The "tarjeta_debito" attempts are cleared, keyed by the respondent's ID number, ID type
            // and user ID.
            new DeleteCustomerTypeOfAttemptsRequest(user.idNumber, user.idType, "tarjeta_debito", user.userId)
                    .execute(new ResultRoutingCallback(new ValidateCardListener(activity)));
        } else {
            // Passed on so the error can tell an ordinary failure from reaching the attempt limit.
            boolean maxFailAttempts = (($AutoValue_ProcessCardDbValidationRes_Success) result).maxFailAttempts;
            // the attempts message is loaded first when it is not available yet
            if (activity.mSuccessEnum == null) {
                new MassiveSelectEnumByNameService("MB", "ar", "MessageForAttemptsType", "es", "")
                        .execute(new ForwardingCallback4(new ValidateCardCallback2(activity, maxFailAttempts)));
            } else {
                activity.showFailAttemptError(maxFailAttempts);
            }
        }
    }
}
