/*
 * Builds and shows an alert dialog around a one-line text field, with the title and the positive
 * and negative buttons supplied by the caller. Typed text is mirrored into the static
 * editTextValue, which every show call resets and which all instances share. A keyboard done
 * action or a key press clicks the positive button through onEditorAction. Once the dialog is on
 * screen, onDialogShown passes the field to DialogHost.focusInput.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EditTextDialog {

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Static, so a later dialog's show overwrites the value that an earlier dialog's listener
     * would read.
     */
    @NotNull
    public static String editTextValue = "";

    @Nullable
    public EditText editText;

    @NotNull
    public DialogHost mParent;

    @Nullable
    public AlertDialog dialog;

    public EditTextDialog(@NotNull DialogHost parent) {
        mParent = parent;
    }

    /**
     * Shows a dialog with a one-line field holding text; editTextValue follows what is typed, so
     * the positive listener reads the new value there.
     */
    public final void show(@Nullable String text, @NotNull String title, int positiveText,
                           @NotNull DialogInterface.OnClickListener positiveListener, int negativeText,
                           @NotNull DialogInterface.OnClickListener negativeListener) {
        Context context = mParent.getContext();
        EditText input = new EditText(context);
        // A null text starts the field empty, so editTextValue is never null.
        editTextValue = text == null ? "" : text;
        input.setText(editTextValue);
        input.setSingleLine();
        input.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Added after setText, so the initial text does not fire the watcher; editTextValue
        // already holds that text from the line above.
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                editTextValue = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        input.setOnEditorActionListener((view, actionId, event) -> onEditorAction(this, view, actionId, event));
        editText = input;
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(input)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener)
                .create();
        // Set before show so it runs on the first display.
        dialog.setOnShowListener(shown -> onDialogShown(this, shown));
        dialog.show();
    }

    // Editor action listener: presses the dialog's positive button.
    public static final boolean onEditorAction(EditTextDialog this$0, TextView textView, int i, KeyEvent keyEvent) {
        Button button;
        // The key event is read only when the action id is neither 4 nor 6, and only if present.
        if (i == 4 || i == EditorInfo.IME_ACTION_DONE || (keyEvent != null && keyEvent.getAction() == 0)) {
            AlertDialog alertDialog = this$0.dialog;
            // -1 is the positive button id; a dialog not yet built, or one without that button, is
            // skipped.
            if (!(alertDialog == null || (button = alertDialog.getButton(-1)) == null)) {
                button.performClick();
            }
        }
        // Returning false leaves the action unconsumed, so the editor still applies its own
        // handling.
        return false;
    }

    // Once the dialog is shown, hands the input field to the parent on the view's next frame.
    public static final void onDialogShown(EditTextDialog this$0, DialogInterface dialogInterface) {
        EditText editText2 = this$0.editText;
        if (editText2 != null) {
            DialogHost parent = this$0.mParent;
            editText2.post(() -> DialogHost.focusInput(parent, editText2));
        }
    }

    public static final class Companion {
        /**
         * The marker parameter is ignored; the companion holds no state.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
