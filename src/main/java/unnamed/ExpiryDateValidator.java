/*
 * afterTextChanged inserts the slash once three digits are typed, then checks the text with
 * validate; only a VALID result is reported, so the listener must be set before a valid date can
 * be typed.
 */
package unnamed;

import android.text.Editable;

import java.util.Calendar;

/**
 * Validation of a card expiry date written MM/YY. A card is valid through the last day of its
 * expiry month.
 */
public final class ExpiryDateValidator implements ValidatedTextWatcher {

    public Listener listener;

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Digits as MM/YY: the slash follows the month once a third digit is typed. */
    @Override
    public String format(String unformattedString) {
        String digits = unformattedString == null ? "" : unformattedString.replaceAll("[^0-9]", "");
        // Example: "12345" keeps "1234" and becomes "12/34"; "1" stays "1".
        if (digits.length() > 4) {
            digits = digits.substring(0, 4);
        }
        if (digits.length() <= 2) {
            return digits;
        }
        return digits.substring(0, 2) + "/" + digits.substring(2);
    }

    @Override
    public CardValidationStatus validate(String unformattedString) {
        if (unformattedString == null || unformattedString.trim().isEmpty()) {
            return CardValidationStatus.REQUIRED_FIELD_MISSING;
        }
        // Only exactly two digits, a slash and two digits pass, so "1/25" and "1225" are invalid.
        if (!unformattedString.matches("[0-9]{2}/[0-9]{2}")) {
            return CardValidationStatus.INVALID_EXPIRY_DATE;
        }
        int month = Integer.parseInt(unformattedString.substring(0, 2));
        // Two-digit years map to 2000 to 2099: "07/31" means month 7 of 2031.
        int year = 2000 + Integer.parseInt(unformattedString.substring(3, 5));
        if (month < 1 || month > 12) {
            return CardValidationStatus.INVALID_EXPIRY_DATE;
        }
        Calendar now = Calendar.getInstance();
        int currentYear = now.get(Calendar.YEAR);
        // Calendar months count from 0, hence the added 1.
        int currentMonth = now.get(Calendar.MONTH) + 1;
        // Months are compared, not days: when the current month is 3, month 3 of this year passes
        // and month 2 is expired.
        if (year < currentYear || (year == currentYear && month < currentMonth)) {
            return CardValidationStatus.CARD_EXPIRED;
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
        String text = s.toString();
        // The slash is added while typing forwards; deleting it is left alone.
        if (text.length() == 3 && text.matches("[0-9]{3}")) {
            s.replace(0, s.length(), format(text));
            return;
        }
        final CardValidationStatus validationStatus = validate(text);
        if (validationStatus == CardValidationStatus.VALID) {
            listener.onValidationResult(validationStatus);
        }
    }
}
