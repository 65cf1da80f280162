/*
 * Holds typed references to the views of the receipt layout. An abstract subclass of
 * ViewDataBinding, with the concrete class supplied by the data binding library. The constructor
 * stores each view handed to it in a public final field. bind looks the binding up through the
 * default component and casts it to this type.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.virtualWallet.R;
import ar.bramevan.virtualWallet.onboarding.ui.CustomFontButton;

/**
 * Data-binding base for fragment_ticket_payment_money, the receipt of a MODO payment: the views
 * with ids (the layout has no variables), filled in by TicketPaymentBinding.
 */
public abstract class TicketPaymentMoneyBinding extends ViewDataBinding {
    /**
     * The two action buttons are the custom font button type, not plain Buttons, so code that
     * finds them must use that type.
     */
    @NonNull
    public final CustomFontButton cmdComprobante;
    @NonNull
    public final CustomFontButton cmdListo;
    @NonNull
    public final ConstraintLayout constraintLayout2;
    @NonNull
    public final LinearLayout groupMedios;
    @NonNull
    public final LinearLayout groupMontos;
    @NonNull
    public final TextView labelMedioPago;
    @NonNull
    public final TextView labelReferencia;
    @NonNull
    public final ImageView logoStatus;
    @NonNull
    public final RelativeLayout relativeLayout;
    /**
     * This is the appcompat Toolbar, the type AppCompatActivity.setSupportActionBar accepts.
     */
    @NonNull
    public final Toolbar ticketToolbar;
    @NonNull
    public final TextView txtEstadoPago;
    @NonNull
    public final TextView txtMedioPago;
    @NonNull
    public final TextView txtPromo;
    @NonNull
    public final TextView txtReferencia;
    @NonNull
    public final TextView txtTitleStatus;

    /**
     * The concrete binding must pass the views in exactly this order. Many parameters share a type
     * (seven TextViews, two LinearLayouts, two buttons), so swapping two of them still compiles
     * but wires the wrong view to a field.
     */
    public TicketPaymentMoneyBinding(Object bindingComponent, View root, int localFieldCount,
                                     CustomFontButton cmdComprobante, CustomFontButton cmdListo,
                                     ConstraintLayout constraintLayout2, LinearLayout groupMedios,
                                     LinearLayout groupMontos, TextView labelMedioPago, TextView labelReferencia,
                                     ImageView logoStatus, RelativeLayout relativeLayout, Toolbar ticketToolbar,
                                     TextView txtEstadoPago, TextView txtMedioPago, TextView txtPromo,
                                     TextView txtReferencia, TextView txtTitleStatus) {
        // Java requires the base constructor to run first. It gets the component, root and local
        // field count before any view field is stored.
        super(bindingComponent, root, localFieldCount);
        this.cmdComprobante = cmdComprobante;
        this.cmdListo = cmdListo;
        this.constraintLayout2 = constraintLayout2;
        this.groupMedios = groupMedios;
        this.groupMontos = groupMontos;
        this.labelMedioPago = labelMedioPago;
        this.labelReferencia = labelReferencia;
        this.logoStatus = logoStatus;
        this.relativeLayout = relativeLayout;
        this.ticketToolbar = ticketToolbar;
        this.txtEstadoPago = txtEstadoPago;
        this.txtMedioPago = txtMedioPago;
        this.txtPromo = txtPromo;
        this.txtReferencia = txtReferencia;
        this.txtTitleStatus = txtTitleStatus;
    }

    @NonNull
    public static TicketPaymentMoneyBinding bind(@NonNull View view) {
        // The layout id tells data binding which binding to look up for the view. The cast only
        // holds when the view's root comes from fragment_ticket_payment_money.
        return (TicketPaymentMoneyBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_ticket_payment_money);
    }
}
