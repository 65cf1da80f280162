/*
 * Exposes the views of the debit confirmation layout as final fields, set once by a concrete
 * subclass through the constructor. The static inflate creates the binding from that layout.
 * Screens fill the text views and wire the confirm button through these fields; no data-binding
 * variables are declared here.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.R;
import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

/**
 * Data-binding class for the OAuth debit confirmation screen: the reason, amount and both accounts
 * of the debit, the off-host notice and the confirm button.
 */
public abstract class TransferConfirmBinding extends ViewDataBinding {
    @NonNull
    public final CustomFontButton btnConfirm;
    /**
     * The two Guideline views only mark positions that other views are constrained to; they draw
     * nothing.
     */
    @NonNull
    public final Guideline guideEndPrimary;
    @NonNull
    public final Guideline guideStartPrimary;
    @NonNull
    public final TextView messageOffHost;
    @NonNull
    public final CustomFontTextView title;
    @NonNull
    public final TextView txtAccount;
    @NonNull
    public final TextView txtAccount2;
    @NonNull
    public final TextView txtAmount;
    @NonNull
    public final TextView txtMotive;

    /**
     * Arguments after the local field count are stored in order, each in the field of the same
     * name. Several share the TextView type, so the caller's argument order decides which view
     * lands in which field.
     */
    public TransferConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomFontButton btnConfirm, Guideline guideEndPrimary, Guideline guideStartPrimary, TextView messageOffHost, CustomFontTextView title, TextView txtAccount, TextView txtAccount2, TextView txtAmount, TextView txtMotive) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.guideEndPrimary = guideEndPrimary;
        this.guideStartPrimary = guideStartPrimary;
        this.messageOffHost = messageOffHost;
        this.title = title;
        this.txtAccount = txtAccount;
        this.txtAccount2 = txtAccount2;
        this.txtAmount = txtAmount;
        this.txtMotive = txtMotive;
    }

    @NonNull
    public static TransferConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_oa_debit_confirm with the default binding component. The cast expects
        // the binding created for that layout to be a TransferConfirmBinding.
        return (TransferConfirmBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_oa_debit_confirm, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
