/*
 * Builds error alerts from the inflated error_dialog layout, which shows a message text and an
 * icon image. The ErrorDialog instance only keeps the activity. createErrorDialog returns a
 * separate AlertDialog made by a Builder on that activity, so callers must show the returned
 * dialog, not this one.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import ar.bramevan.virtualWallet.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorDialog extends AlertDialog {

    @NotNull
    public Activity mActivity;

    public ErrorDialog(@NotNull Activity activity) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.mActivity = activity;
    }

    /**
     * A null message throws before anything is inflated. drawable is an image resource id that is
     * set on error_icon. Each of the three buttons is added only when its text resource id is
     * non-null, and a null callback with a non-null id still adds the button. For example, passing
     * only positive and negative ids gives a two-button dialog with no neutral button.
     */
    @NotNull
    public final AlertDialog createErrorDialog(@NotNull String message, @Nullable Integer positiveButtonText, @Nullable DialogInterface.OnClickListener positiveCallback, @Nullable Integer negativeButtonText, @Nullable DialogInterface.OnClickListener negativeCallback, @Nullable Integer forgetButtonText, @Nullable DialogInterface.OnClickListener forgetCallback, int drawable) {
        Intrinsics.checkNotNullParameter(message, "message");
        View viewInflate = View.inflate(this.mActivity, R.layout.error_dialog, null);
        View viewFindViewById = viewInflate.findViewById(R.id.error_description);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "generalServiceError.find…d(R.id.error_description)");
        ((TextView) viewFindViewById).setText(message);
        ((ImageView) viewInflate.findViewById(R.id.error_icon)).setImageResource(drawable);
        Activity activity = this.mActivity;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(viewInflate);
        if (positiveButtonText != null) {
            positiveButtonText.intValue();
            builder.setPositiveButton(positiveButtonText.intValue(), positiveCallback);
        }
        if (negativeButtonText != null) {
            builder.setNegativeButton(negativeButtonText.intValue(), negativeCallback);
        }
        if (forgetButtonText != null) {
            // The forget button goes into the dialog's neutral slot.
            builder.setNeutralButton(forgetButtonText.intValue(), forgetCallback);
        }
        AlertDialog alertDialogCreate = builder.create();
        Intrinsics.checkNotNullExpressionValue(alertDialogCreate, "mActivity.let {\n        …uilder.create()\n        }");
        return alertDialogCreate;
    }

}
