package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the text typed in an input dialog's field in the helper's editTextValue.
 */
public final class InputTextWatcher implements TextWatcher {
    public final InputDialogHelper helper;

    public InputTextWatcher(InputDialogHelper helper) {
        this.helper = helper;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        helper.editTextValue = s != null ? s.toString() : "";
    }
}
