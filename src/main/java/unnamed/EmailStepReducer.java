/*
 * Validates an email and its confirmation for the email step and returns the next state, adding a
 * SubmitEmailData effect only when both pass. On success the input is enabled with cleared
 * messages; on failure it is disabled and holds the two errors.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.challenge.emailAddress.$AutoValue_DatosEmailStep_Input;
import ar.bramevan.custom.challenge.emailAddress.DatosEmailStep;
import ar.bramevan.custom.challenge.emailAddress.results.GetSummariesRes;
import ar.bramevan.util.UIMessage;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class EmailStepReducer extends Converter2 {

    abstract String email();

    abstract String reemail();

    abstract boolean adherirResumen();

    @NonNull
    @Override
    public StateWithEffect convert(Object _state) {
        // The argument must be a RespondentEmailState that is also a DatosEmailState; any other
        // object makes these casts throw ClassCastException.
        RespondentEmailState state = (RespondentEmailState) _state;
        final DatosEmailStep step = ((DatosEmailState) state).step;
        // Any step other than an input passes through unchanged and with no effect.
        if (!(step instanceof DatosEmailStep.Input)) {
            return new StateWithEffect<>(state);
        }
        final DatosEmailStep.Input input = (DatosEmailStep.Input) step;
        // A submit already in flight also returns the state as is, so a repeated trigger cannot
        // emit a second effect.
        if ((($AutoValue_DatosEmailStep_Input) input).submitting) {
            return new StateWithEffect<>(state);
        }

        UIMessage emailError = UIMessage.FromLiteral.empty;
        UIMessage secondInputError = UIMessage.FromLiteral.empty;
        if(!AppUtils2.areValidEmails(email())){
            emailError = new UIMessage.FromResource(R.string.input_email_hint);
        }
        // This check runs after the format check, so an empty address ends up with the empty-field
        // message rather than the format one.
        if(email().isEmpty()){
            emailError = new UIMessage.FromResource(R.string.login_type_enabled);
        }
        if(reemail().isEmpty()){
            secondInputError = new UIMessage.FromResource(R.string.login_type_enabled);
        }
        // With both fields filled, unequal text sets the confirmation error; for example, 'x'
        // against 'y' gets it whatever the format check said.
        if(!email().isEmpty() && !reemail().isEmpty() && !email().equals(reemail())){
            secondInputError = new UIMessage.FromResource(R.string.common_accounts_charge_profile_credit_card_number_error);
        }

        // Success needs both messages still empty and the strings equal, so two empty fields fail
        // through their empty-field errors.
        final boolean validateSuccess =
                emailError.equals(UIMessage.FromLiteral.empty) &&
                         secondInputError.equals(UIMessage.FromLiteral.empty) &&
                        email().equals(reemail());

        if(validateSuccess){

            RespondentUser respondentUser = ((DatosEmailState) state).respondentUser;
            GetSummariesRes.Success summariesRes = (($AutoValue_DatosEmailStep_Input) input).summariesRes;
            String email = email();
            boolean joinToMailingList = adherirResumen();
            int smType = ((DatosEmailState) state).smType;
            LoginType loginType = ((DatosEmailState) state).typeLogin;
            boolean hasNoEmail = state.hasNoEmail();
            DatosEmailStep stepSubmit = ((DatosEmailState) state).step;

            final SubmitEmailData data = new SubmitEmailData(respondentUser,summariesRes, email, joinToMailingList, smType, loginType, hasNoEmail, stepSubmit);
            final DatosEmailStep.Input newInput = (($AutoValue_DatosEmailStep_Input) input).toBuilder()
                    .setEnabled(true)
                    .setInputError(UIMessage.FromLiteral.empty)
                    .setMessage(UIMessage.FromLiteral.empty)
                    .build();
            return new StateWithEffect<>(state.withStep(newInput), data);
        }

        // On failure the first error goes to the input error slot and the confirmation error to
        // the message slot.
        final DatosEmailStep.Input newInput = (($AutoValue_DatosEmailStep_Input) input).toBuilder()
                .setEnabled(false)
                .setInputError(emailError)
                .setMessage(secondInputError)
                .build();

        return new StateWithEffect<>(state.withStep(newInput));
    }
}
