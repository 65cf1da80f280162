package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/** A screen that opens an EditTextDialog: the dialog is built on its context. */
public interface DialogHost {

    Context getContext();

    /** Puts the cursor in the dialog's field and brings up the keyboard for it. */
    static void focusInput(DialogHost host, EditText input) {
        input.requestFocus();
        InputMethodManager imm = (InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
