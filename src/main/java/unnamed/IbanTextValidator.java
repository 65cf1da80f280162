/*
 * A text watcher that checks IBAN input as the user types. After each edit, validate runs the full
 * text through BlinkCardUtils' native IBAN check. A valid result is reported to the listener given
 * to setListener. format returns its input unchanged, and the before- and on-change hooks do
 * nothing.
 */
package unnamed;

import android.text.Editable;

import com.microblink.blinkid.entities.recognizers.blinkcard.BlinkCardUtils;

/**
 * A class that provides the IBAN validation logic.
 */
public final class IbanTextValidator implements ValidatedTextWatcher {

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
        // Any text the native check rejects maps to INVALID_IBAN; no other status is returned.
        return BlinkCardUtils.isValidIbanNative(unformattedString) ? CardValidationStatus.VALID : CardValidationStatus.INVALID_IBAN;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int before) {
    }

    /**
     * The Editable is only read, never rewritten, so the user's text stays exactly as typed.
     */
    @Override
    public void afterTextChanged(Editable s) {
        final CardValidationStatus validationStatus = validate(s.toString());
        // Only a valid result reaches the listener. If it was never set, this throws
        // NullPointerException.
        if (validationStatus == CardValidationStatus.VALID) {
            listener.onValidationResult(validationStatus);
        }
    }
}
