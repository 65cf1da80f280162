/*
 * Checks the security code typed into a field and tells its listener when the whole text becomes a
 * valid code. The text is never reformatted.
 */
package unnamed;

import android.text.Editable;

/**
 * Validation of a card security code (CVV/CVC): three digits, or four as American Express prints.
 */
public final class SecurityCodeValidator implements ValidatedTextWatcher {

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
        // A null or empty entry is checked before the pattern, so it reports as missing rather
        // than as an invalid code.
        if (unformattedString == null || unformattedString.isEmpty()) {
            return CardValidationStatus.REQUIRED_FIELD_MISSING;
        }
        // matches needs the whole string to fit, so "123" and "1234" pass while "12", "12345" and
        // "12a" fail.
        if (!unformattedString.matches("[0-9]{3,4}")) {
            return CardValidationStatus.INVALID_SECURITY_CODE;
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
        final CardValidationStatus validationStatus = validate(s.toString());
        // Only a valid result reaches the listener, so setListener must run before the first edit.
        // Missing or invalid codes are not reported here.
        if (validationStatus == CardValidationStatus.VALID) {
            listener.onValidationResult(validationStatus);
        }
    }
}
