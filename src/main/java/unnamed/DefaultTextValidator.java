package unnamed;

import android.text.Editable;

/**
 * Validation of a plain required field: any text that is not blank is valid.
 */
public final class DefaultTextValidator implements ValidatedTextWatcher {

    public Listener listener;

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public String format(String unformattedString) {
        return unformattedString;
    }

    @Override
    public CardValidationStatus validate(String unformattedString) {
        if (unformattedString == null || unformattedString.trim().isEmpty()) {
            return CardValidationStatus.REQUIRED_FIELD_MISSING;
        }
        return CardValidationStatus.VALID;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // As for IbanTextValidator: only a valid result is reported while typing, which clears a shown error.
        final CardValidationStatus validationStatus = validate(s.toString());
        if (validationStatus == CardValidationStatus.VALID) {
            listener.onValidationResult(validationStatus);
        }
    }
}
