package unnamed;

import android.text.TextWatcher;

public interface ValidatedTextWatcher extends TextWatcher {

    /** Validates the provided text input */
    CardValidationStatus validate(String string);

    /** Format the user input String */
    String format(String string);

    void setListener(Listener listener);

    /**
     * Receives the results of validation (LabeledEditText shows or clears the error).
     */
    interface Listener {
        void onValidationResult(CardValidationStatus result);
    }
}
