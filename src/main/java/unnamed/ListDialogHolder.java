/*
 * Holds what a list dialog needs: the activity, the strings to show, a spinner binding and the
 * dialog once built. The constructor stores the activity twice, as context and as mParent, and
 * leaves binding and dialog unset.
 */
package unnamed;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ListDialogHolder {

    @NotNull
    public final Activity context;

    @NotNull
    public final List<String> listForAdapter;

    public ValueSpinnerBinding binding;

    @NotNull
    public Activity mParent;

    @Nullable
    public AlertDialog dialog;

    public ListDialogHolder(
            @NotNull Activity context,
            @NotNull List<String> listForAdapter) {
        this.context = context;
        this.listForAdapter = listForAdapter;
        this.mParent = context;
    }
}
