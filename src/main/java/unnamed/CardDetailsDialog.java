/*
 * Builds a non-cancelable alert dialog that shows card number, alias, amount and account from an
 * inflated layout, with optional positive and negative buttons. The returned dialog comes from a
 * fresh builder, so the caller must show it.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CardDetailsDialog extends AlertDialog {

    @NotNull
    public Context mActivity;

    public CardDetailsDialog(@NotNull Context activity) {
        super(activity);
        mActivity = activity;
    }

    @NotNull
    public final AlertDialog createCardDialog(@NotNull String numberCard,
                                              @NotNull String aliasCard,
                                              @NotNull String amount,
                                              @NotNull String account,
                                              @Nullable Integer positiveButton,
                                              @Nullable DialogInterface.OnClickListener positiveClickListener,
                                              @Nullable Integer negativeButton,
                                              @Nullable DialogInterface.OnClickListener negativeClickListener) {
        // These Kotlin intrinsics throw at once if any required text argument is null, before any
        // view is inflated.
        Intrinsics.checkNotNullParameter(numberCard, "numberCard");
        Intrinsics.checkNotNullParameter(aliasCard, "aliasCard");
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(account, "account");
        // Inflating with a null parent means the layout gets no parent layout params until the
        // builder places it in the dialog.
        View view = View.inflate(mActivity, R.layout.card_dialog_details, null);
        ((TextView) view.findViewById(R.id.tvNumberCard)).setText(numberCard);
        // An empty alias hides the whole alias row instead of showing a blank label, so the dialog
        // does not show an empty line.
        if (aliasCard.length() > 0) {
            ((TextView) view.findViewById(R.id.tvAlias)).setText(aliasCard);
        } else {
            ((LinearLayout) view.findViewById(R.id.linearAlias)).setVisibility(View.GONE);
        }
        ((TextView) view.findViewById(R.id.tvAmount)).setText(amount);
        ((TextView) view.findViewById(R.id.tvAccount)).setText(account);
        Context mActivity2 = this.mActivity;
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity2);
        builder.setView(view);
        this.setCancelable(false);
        // A button appears only when its label resource id is given; the listener may be null, and
        // then tapping just closes the dialog.
        if (positiveButton != null) {
            int intValue = positiveButton.intValue();
            builder.setPositiveButton(positiveButton, positiveClickListener);
        }
        if (negativeButton != null) {
            int intValue2 = negativeButton.intValue();
            builder.setNegativeButton(negativeButton, negativeClickListener);
        }
        // The builder creates a new AlertDialog separate from this instance, and that new dialog
        // is the one returned.
        AlertDialog create = builder.create();
        Intrinsics.checkNotNullExpressionValue(create, "mActivity.let {\n        …uilder.create()\n        }");
        return create;
    }
}
