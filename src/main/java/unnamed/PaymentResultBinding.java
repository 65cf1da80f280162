/*
 * Abstract data binding for the automatic debit accessions result layout, exposing its buttons,
 * result image, text views and container layouts. The static inflate method is the entry point. It
 * inflates that layout through ViewDataBinding with the default binding component and returns the
 * concrete binding, whose constructor fills these fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.virtualWallet.R;

/**
 * Binding for R.layout.fragment_autodebit_accessions_result. Each field is a view from that layout and is assigned once
 * in the constructor.
 */
public abstract class PaymentResultBinding extends ViewDataBinding {
    @NonNull
    public final CustomFontButton btnGoAdhesiones;
    @NonNull
    public final CustomFontButton btnGoToStart;
    @NonNull
    public final CustomFontButton btnGotoMyTickets;
    @NonNull
    public final ImageView ivResult;
    @NonNull
    public final LinearLayout layoutButtons;
    @NonNull
    public final ConstraintLayout layoutInfoResult;
    @NonNull
    public final LinearLayout layoutResultTitle;
    @NonNull
    public final LinearLayout llAlertMsjDebitosActivos;
    @NonNull
    public final CustomFontTextView tvMessageAlert;
    @NonNull
    public final CustomFontTextView tvMessageResult;
    @NonNull
    public final CustomFontTextView tvPerfect;



    /**
     * All fields are final and set only here, so a binding always refers to the views under the
     * single root it was inflated with.
     */
    public PaymentResultBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomFontButton btnGoAdhesiones, CustomFontButton btnGoToStart, CustomFontButton btnGotoMyTickets, ImageView ivResult, LinearLayout layoutButtons, ConstraintLayout layoutInfoResult, LinearLayout layoutResultTitle, LinearLayout llAlertMsjDebitosActivos, CustomFontTextView tvMessageAlert, CustomFontTextView tvMessageResult, CustomFontTextView tvPerfect) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGoAdhesiones = btnGoAdhesiones;
        this.btnGoToStart = btnGoToStart;
        this.btnGotoMyTickets = btnGotoMyTickets;
        this.ivResult = ivResult;
        this.layoutButtons = layoutButtons;
        this.layoutInfoResult = layoutInfoResult;
        this.layoutResultTitle = layoutResultTitle;
        this.llAlertMsjDebitosActivos = llAlertMsjDebitosActivos;
        this.tvMessageAlert = tvMessageAlert;
        this.tvMessageResult = tvMessageResult;
        this.tvPerfect = tvPerfect;
    }

    @NonNull
    public static PaymentResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<PaymentResultBinding>inflateInternal(inflater, R.layout.fragment_autodebit_accessions_result, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
