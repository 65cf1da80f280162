package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import org.jetbrains.annotations.NotNull;

/**
 * Builds the two-button dialog shown when a permission is missing: a title, a message, and a
 * positive and a negative button, each with its own action.
 */
public final class PermissionDialogBuilder {
    @NotNull
    public final Activity activity;

    public PermissionDialogBuilder(@NotNull Activity activity) {
        this.activity = activity;
    }

    /**
     * The dialog is only built; the caller decides whether it can be cancelled and shows it.
     */
    @NotNull
    public Dialog createDialog(String title, String message, int positiveButtonText,
                               DialogInterface.OnClickListener positiveButtonAction, int negativeButtonText,
                               DialogInterface.OnClickListener negativeButtonAction) {
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveButtonText, positiveButtonAction)
                .setNegativeButton(negativeButtonText, negativeButtonAction)
                .create();
    }
}
