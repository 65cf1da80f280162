/*
 * Validates a submitted phone number and confirmation and turns the SMS challenge state into a new
 * state plus an optional user event. The converter itself must be a CallSubmitNumber holding code,
 * number, recode and renumber. Invalid input returns the state with a failed MessagesResult
 * carrying one message per field and no effect. Valid input builds the full number and picks an
 * effect by smType. For adhesion it also writes the number into the saved adhesion form.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.custom.adhesion.$AutoValue_AdhesionForm;
import ar.bramevan.custom.adhesion.$AutoValue_AdhesionSavedStateData;
import ar.bramevan.custom.adhesion.AdhesionForm;
import ar.bramevan.custom.adhesion.AdhesionSavedStateData;
import ar.bramevan.util.UIMessage;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class PhoneNumberReducer extends Converter2 {
    public static final String ARG_AREA_CODE = "+549";


    @NonNull
    @Override
    public StateWithEffect convert(Object o) {
        SmsChallengeState input = (SmsChallengeState) o;
        SmsChallengeState data = input;
        VerificationState formData = data.step;
        // Only a MessagesResult step that is not loading is validated; any other step returns the
        // state unchanged. The step must also be a NumberViewState, or the cast throws.
        if (!(formData instanceof VerificationState.MessagesResult)) {
            return new StateWithEffect<>(input);
        }
        if (((NumberViewState) formData).isLoading) {
            return new StateWithEffect<>(input);
        }
        UIMessage empty = UIMessage.FromLiteral.empty;
        // The values to check are read from this converter, not from the state.
        CallSubmitNumber pn = (CallSubmitNumber) this;
        UIMessage phoneAreaCodeErrorTextId = empty;
        if (pn.code.isEmpty()) {
            phoneAreaCodeErrorTextId = new UIMessage.FromResource(R.string.field_required);
        }
        // Each later check replaces the message an earlier one set. An empty code, for instance,
        // fails the required check and then the length check, ending with invalid_area_code. Valid
        // lengths are 2 to 4 for the code and 6 to 8 for the number.
        if (pn.code.length() < 2 || pn.code.length() > 4) {
            phoneAreaCodeErrorTextId = new UIMessage.FromResource(R.string.invalid_area_code);
        }
        UIMessage phoneNumberErrorTextId = empty;
        if (pn.number.isEmpty()) {
            phoneNumberErrorTextId = new UIMessage.FromResource(R.string.field_required);
        }
        if (pn.number.length() < 6 || pn.number.length() > 8) {
            phoneNumberErrorTextId = new UIMessage.FromResource(R.string.invalid_phone_number);
        }
        UIMessage areaCodeConfirmError = empty;
        // An empty recode is reported as required; a null recode is not equal to the code, so it
        // is reported as a mismatch.
        if (pn.recode != null && pn.recode.isEmpty()) {
            areaCodeConfirmError = new UIMessage.FromResource(R.string.field_required);
        } else if (!pn.code.equals(pn.recode)) {
            areaCodeConfirmError = new UIMessage.FromResource(R.string.area_code_does_not_match);
        }
        UIMessage numberConfirmError = empty;
        // A null renumber yields no error here, an empty one is required and any other value must
        // equal number.
        if (pn.renumber == null || !pn.renumber.isEmpty()) {
            String confirmedNumber = pn.renumber;
            if (confirmedNumber != null && !pn.number.equals(confirmedNumber)) {
                numberConfirmError = new UIMessage.FromResource(R.string.number_does_not_match);
            }
        } else {
            numberConfirmError = new UIMessage.FromResource(R.string.field_required);
        }
        String completeNumber = "";
        if (!pn.code.isEmpty() && !pn.number.isEmpty()) {
            // Integer.valueOf drops leading zeros and throws NumberFormatException on non-digits.
            // Code "0221" and number "4567890" give "+5492214567890", and "221" plus "4567890" has
            // exactly the 10 characters the next check needs.
            completeNumber = CommonHelpers.startBuilder(ARG_AREA_CODE).append(Integer.valueOf(pn.code)).append(pn.number).toString();
            if ((Integer.valueOf(pn.code) + pn.number).length() != 10) {
                phoneAreaCodeErrorTextId = new UIMessage.FromResource(R.string.phone_total_format_error);
                phoneNumberErrorTextId = new UIMessage.FromResource(R.string.phone_total_format_error);
            }
        }
        boolean validArea = phoneAreaCodeErrorTextId.equals(UIMessage.FromLiteral.empty) && phoneNumberErrorTextId.equals(UIMessage.FromLiteral.empty);
        // && binds tighter than ||, so both confirmation errors are ignored when smType is null.
        boolean validCode = areaCodeConfirmError.equals(UIMessage.FromLiteral.empty) && numberConfirmError.equals(UIMessage.FromLiteral.empty) || data.smType == null;
        if (!validArea || !validCode) {
            return new StateWithEffect<>(
                    input.withFormData(
                            VerificationState.MessagesResult.create(
                                    false, phoneAreaCodeErrorTextId, phoneNumberErrorTextId, areaCodeConfirmError, numberConfirmError)));
        }

        UserEvent effect;
        UIMessage noError;
        VerificationState.MessagesResult messagesResult;
        SmsChallengeState state = input;

        // The mail falls back to an empty string when no saved state or form exists.
        String mail = "";
        AdhesionSavedStateData savedState = data.adhesionSavedState;
        if (savedState != null) {
            AdhesionForm savedForm = (($AutoValue_AdhesionSavedStateData) savedState).adhesionForm;
            if (savedForm != null) {
                mail = (($AutoValue_AdhesionForm) savedForm).mail;
            }
        }
        effect = new SubmitNumberData(data.user, completeNumber, input.needsPhoneVerification(), data.smType, mail);
        if (data.smType != null) {
            // Adhesion and login both switch to a Login event that differs in its fifth flag. Only
            // adhesion rebuilds the state, copying smType, user, step and the add-new-phone flag,
            // and putting the new number into the saved form.
            if (data.smType.equals(SmsType.adhesion)) {
                effect = UserEvent.Login.create(data.user, completeNumber, input.needsPhoneVerification(), data.isAddNewPhone, true, data.smType, mail);
                $AutoValue_AdhesionForm.Builder formBuilder = ($AutoValue_AdhesionForm.Builder) (($AutoValue_AdhesionSavedStateData) data.adhesionSavedState).adhesionForm
                        .toBuilder();
                formBuilder.phone = completeNumber;
                AdhesionForm adhesionForm = formBuilder.build();
                $AutoValue_AdhesionSavedStateData adhesionSavedStateData = ($AutoValue_AdhesionSavedStateData) data.adhesionSavedState;
                if (adhesionSavedStateData == null) {
                    throw null;
                }
                $AutoValue_AdhesionSavedStateData.Builder savedStateBuilder = new $AutoValue_AdhesionSavedStateData.Builder(adhesionSavedStateData);
                savedStateBuilder.adhesionForm = adhesionForm;
                AdhesionSavedStateData adhesionSavedState = savedStateBuilder.build();
                SmsChallengeState.SmsChallengeStateBuilder stateBuilder = new SmsChallengeState.SmsChallengeStateBuilder();
                stateBuilder.smType = data.smType;
                stateBuilder.adhesionSavedState = adhesionSavedState;
                stateBuilder.setUser(data.user);
                stateBuilder.setFormData(data.step);
                stateBuilder.setAddNewPhone(data.isAddNewPhone);
                state = (SmsChallengeState) stateBuilder.build();
            } else if (data.smType.equals(SmsType.login)) {
                effect = UserEvent.Login.create(data.user, completeNumber, input.needsPhoneVerification(), data.isAddNewPhone, false, data.smType, mail);
            }
        }
        // On success all four messages are empty and the result is marked valid, whichever state
        // was chosen above.
        noError = UIMessage.FromLiteral.empty;
        messagesResult = VerificationState.MessagesResult.create(true, noError, noError, noError, noError);
        return new StateWithEffect<>(state.withFormData(messagesResult), effect);
    }
}
