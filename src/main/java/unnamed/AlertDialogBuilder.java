/*
 * Builds AlertDialogs from one inflated custom layout that holds an icon and a message text. Each
 * createMessageDialog overload forwards to the static builder with a bit mask, and every set bit
 * swaps the argument passed for a fixed default. The builder then fills the layout, adds a button
 * for each non-null label and returns a newly created dialog. The returned dialog is a separate
 * object made by an AlertDialog.Builder, and this instance only supplies its Context. onStop
 * dismisses this instance itself if it is showing.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import org.jetbrains.annotations.NotNull;

public final class AlertDialogBuilder extends AlertDialog {
    /**
     * Context used to inflate the layout, load the icon drawable and construct the builder.
     */
    @NotNull
    public Context mActivity;

    public AlertDialogBuilder(@NotNull Context activity) {
        super(activity);
        this.mActivity = activity;
    }

    /**
     * The mask bits are 2 positive label, 4 positive action, 8 negative label, 16 negative action,
     * 32 neutral label, 64 neutral action, 128 icon, 256 cancelable and 512 icon visibility; bit 1
     * is not read. A set bit discards the argument passed and uses the default assigned below,
     * while a clear bit keeps it. For example, mask 896 (128, 256 and 512) keeps all six button
     * arguments but replaces the icon with the fixed drawable, makes the dialog cancelable and
     * shows the icon.
     */
    @NotNull
    public static AlertDialog createMessageDialog$default(AlertDialogBuilder owner, String message, Integer positiveButtonText, DialogInterface.OnClickListener positiveButtonAction,
                                                          Integer negativeButtonText, DialogInterface.OnClickListener negativeButtonAction, Integer neutralButtonText,
                                                          DialogInterface.OnClickListener neutralButtonAction, int icon, boolean cancelable, int iconVisibility, int mask) {

        if ((mask & 2) != 0) {
            positiveButtonText = 2131952248;
        }
        if ((mask & 4) != 0) {
            positiveButtonAction = null;
        }
        if ((mask & 8) != 0) {
            negativeButtonText = null;
        }
        if ((mask & 16) != 0) {
            negativeButtonAction = null;
        }
        if ((mask & 32) != 0) {
            neutralButtonText = null;
        }
        if ((mask & 64) != 0) {
            neutralButtonAction = null;
        }
        if ((mask & 128) != 0) {
            icon = 2131232468;
        }
        if ((mask & 256) != 0) {
            cancelable = true;
        }
        if ((mask & 512) != 0) {
            iconVisibility = View.VISIBLE;
        }

        // The layout is inflated with no parent, so it is attached only through setView below.
        View customDialog = View.inflate(owner.mActivity, 2131558684, null);
        View imgDialog = customDialog.findViewById(2131363338);
        ImageView img = (ImageView)imgDialog;
        TextView view = customDialog.findViewById(2131363337);
        // The message is set only when the text view is found in the inflated layout.
        if (view != null) {
            view.setText(message);
        }

        // The icon goes on the view's background, not its image drawable.
        img.setVisibility(iconVisibility);
        img.setBackground(ContextCompat.getDrawable(owner.mActivity, icon));

        Context context;
        Builder builder2;
        context = owner.mActivity;
        builder2 = new Builder(context);
        builder2.setView(customDialog);
        // A null label leaves that button out whatever its action, while a non-null label with a
        // null action still adds the button.
        if (positiveButtonText != null) {
            builder2.setPositiveButton(positiveButtonText.intValue(), positiveButtonAction);
        }
        if (negativeButtonText != null) {
            builder2.setNegativeButton(negativeButtonText.intValue(), negativeButtonAction);
        }
        if (neutralButtonText != null) {
            builder2.setNeutralButton(neutralButtonText.intValue(), neutralButtonAction);
        }

        builder2.setCancelable(cancelable);

        return builder2.create();
    }

    /**
     * The message dialog with only a positive button, the default icon, cancelable and with the
     * icon shown.
     */
    @NotNull
    public AlertDialog createMessageDialog(String message, Integer positiveButtonText, DialogInterface.OnClickListener positiveButtonAction) {
        // Mask 1016 forces the negative and neutral buttons off and replaces the icon, so the 0
        // passed here never reaches getDrawable; only the positive label and action come from the
        // caller.
        return createMessageDialog$default(this, message, positiveButtonText, positiveButtonAction, null, null,
                null, null, 0, true, View.VISIBLE, 8 | 16 | 32 | 64 | 128 | 256 | 512);
    }

    /**
     * The message dialog with the given icon, cancelable and with the icon shown.
     */
    @NotNull
    public AlertDialog createMessageDialog(String message, Integer positiveButtonText, DialogInterface.OnClickListener positiveButtonAction,
                                           Integer negativeButtonText, DialogInterface.OnClickListener negativeButtonAction, Integer neutralButtonText,
                                           DialogInterface.OnClickListener neutralButtonAction, int icon) {
        // Mask 768 keeps the caller's icon and all six button arguments; the true and VISIBLE
        // passed here are replaced by the same defaults anyway.
        return createMessageDialog$default(this, message, positiveButtonText, positiveButtonAction, negativeButtonText, negativeButtonAction,
                neutralButtonText, neutralButtonAction, icon, true, View.VISIBLE, 256 | 512);
    }

    /**
     * The message dialog with the default icon, cancelable and with the icon shown.
     */
    @NotNull
    public AlertDialog createMessageDialog(String message, Integer positiveButtonText, DialogInterface.OnClickListener positiveButtonAction,
                                           Integer negativeButtonText, DialogInterface.OnClickListener negativeButtonAction, Integer neutralButtonText,
                                           DialogInterface.OnClickListener neutralButtonAction) {
        // Mask 896 replaces the icon argument, so the 0 passed here never reaches getDrawable.
        return createMessageDialog$default(this, message, positiveButtonText, positiveButtonAction, negativeButtonText, negativeButtonAction,
                neutralButtonText, neutralButtonAction, 0, true, View.VISIBLE, 128 | 256 | 512);
    }

    @Override
    public void onStop() {
        super.onStop();
        // After the base stop handling, this dialog is dismissed if it is still showing.
        if (this.isShowing()) {
            this.dismiss();
        }
    }
}
