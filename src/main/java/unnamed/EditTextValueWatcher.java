package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import org.jetbrains.annotations.Nullable;

/**
 * Stores the latest text of an edit field in a shared static value.
 */
public final class EditTextValueWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(@Nullable CharSequence charSequence, int start, int count, int after) {
        //do nothing
    }

    @Override
    public void onTextChanged(@Nullable CharSequence charSequence, int start, int before, int count) {
        //do nothing
    }

    @Override
    public void afterTextChanged(@Nullable Editable editable) {
        // String.valueOf turns a null editable into the text "null". Every instance writes the
        // same static field, so the most recent edit wins.
        EditTextState.editTextValue = String.valueOf(editable);
    }
}
