package unnamed;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import org.jetbrains.annotations.NotNull;

/**
 * Dialog whose whole content the caller sets with setView; it keeps the activity it was made for
 * so the caller can inflate that content with it.
 */
public final class ConfirmationDialog extends AlertDialog {
    @NotNull
    public final Activity activity;

    public ConfirmationDialog(@NotNull Activity activity) {
        super(activity);
        this.activity = activity;
    }
}
