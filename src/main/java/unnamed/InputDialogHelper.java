/*
 * Keeps an input dialog, its text field and the parent activity for two static handlers, each of
 * which receives the helper explicitly. The editor-action handler clicks the dialog's positive
 * button when input is submitted. The show handler asks the parent to hide the keyboard for the
 * field. editTextValue starts empty.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import ar.bramevan.MacroActivityBase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class InputDialogHelper {

    @Nullable
    public AlertDialog dialog;

    @Nullable
    public EditText editText;

    @NotNull
    public MacroActivityBase mParent;

    @NotNull
    public String editTextValue;

    public InputDialogHelper(@NotNull MacroActivityBase parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        mParent = parent;
        editTextValue = "";
    }

    public static final boolean onEditorAction(
            InputDialogHelper helper, TextView v, int actionId, KeyEvent event) {

        Intrinsics.checkNotNullParameter(helper, "this$0");

        // Fires on the IME send action or on any key-down event, such as a hardware Enter, so both
        // paths submit the same way as tapping the button.
        if (actionId == EditorInfo.IME_ACTION_SEND
                || (event != null && event.getAction() == KeyEvent.ACTION_DOWN)) {
            // If the dialog or its positive button is absent, the action is ignored.
            if (helper.dialog != null) {
                Button positive = helper.dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                if (positive != null) {
                    positive.performClick();
                }
            }
        }
        // Always reports the event as not consumed, so default editor handling still runs.
        return false;
    }

    public static final void onDialogShow(
            InputDialogHelper helper, DialogInterface dialogInterface) {

        Intrinsics.checkNotNullParameter(helper, "this$0");

        // Hide the soft keyboard of the input field.
        if (helper.editText != null) {
            // Skipped when no text field has been assigned.
            helper.mParent.hideKeyboard(helper.editText);
        }
    }
}
