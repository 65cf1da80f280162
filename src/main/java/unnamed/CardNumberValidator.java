package unnamed;

import android.text.Editable;

/**
 * Validation of a payment card number: 12 to 19 digits that pass the Luhn check. The number is
 * shown in groups of four digits.
 */
public final class CardNumberValidator implements ValidatedTextWatcher {

    public Listener listener;

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public String format(String unformattedString) {
        String digits = unformattedString == null ? "" : unformattedString.replaceAll("[^0-9]", "");
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                formatted.append(' ');
            }
            formatted.append(digits.charAt(i));
        }
        return formatted.toString();
    }

    @Override
    public CardValidationStatus validate(String unformattedString) {
        String number = unformattedString == null ? "" : unformattedString.replace(" ", "");
        if (number.isEmpty()) {
            return CardValidationStatus.REQUIRED_FIELD_MISSING;
        }
        if (!number.matches("[0-9]{12,19}") || !passesLuhn(number)) {
            return CardValidationStatus.INVALID_CARD_NUMBER;
        }
        return CardValidationStatus.VALID;
    }

    /** Luhn: from the right, every second digit doubled (less 9 when over 9); the sum ends in 0. */
    private static boolean passesLuhn(String number) {
        int sum = 0;
        boolean doubled = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int digit = number.charAt(i) - '0';
            if (doubled) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String formatted = format(s.toString());
        if (!formatted.equals(s.toString())) {
            // Replacing the text calls this method again with the grouped number.
            s.replace(0, s.length(), formatted);
            return;
        }
        final CardValidationStatus validationStatus = validate(formatted);
        if (validationStatus == CardValidationStatus.VALID) {
            listener.onValidationResult(validationStatus);
        }
    }
}
