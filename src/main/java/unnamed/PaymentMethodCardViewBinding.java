/*
 * Data binding holder for the payment_method_card_view layout, keeping one final reference per
 * view so code reaches them without findViewById. The constructor receives every view already
 * resolved and passes the component, root and index on to ViewDataBinding. bind() attaches to an
 * already inflated view using the default binding component. The class is abstract, so a concrete
 * subclass supplies the remaining binding behaviour.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.virtualWallet.R;

public abstract class PaymentMethodCardViewBinding extends ViewDataBinding {

    // -- BINDINGS: DEFINICIONES (A-Z) --

    @NonNull
    public final ImageView addCardImageView;

    @NonNull
    public final TextView addCardTextView;

    @NonNull
    public final ImageView backgroundImageView;

    @NonNull
    public final TextView bank;

    @NonNull
    public final CardView cardView2;

    /**
     * ConstraintLayout groups: a visibility change on a Group applies to every view it references,
     * so each set of views can be shown or hidden together.
     */
    @NonNull
    public final Group creditCardGroup;

    @NonNull
    public final Group debitCardGroup;

    @NonNull
    public final TextView expirationDate;

    @NonNull
    public final FrameLayout framePromo;

    /**
     * Guidelines are invisible anchors that other views are constrained to, not visible content.
     */
    @NonNull
    public final Guideline guideBottomNumber;

    @NonNull
    public final Guideline guideDueDate;

    @NonNull
    public final Guideline guideDueDate2;

    @NonNull
    public final Guideline guideTopNumber;

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final Group newCardGroup;

    @NonNull
    public final TextView numberCard;

    @NonNull
    public final TextView txtPromo;

    @NonNull
    public final TextView txtTopes;

    // -- CONSTRUCTOR --
    public PaymentMethodCardViewBinding(Object component, View root, int index, ImageView addCardImageView, TextView addCardTextView, ImageView backgroundImageView, TextView bank, CardView cardView2, Group creditCardGroup, Group debitCardGroup, TextView expirationDate, FrameLayout framePromo, Guideline guideBottomNumber, Guideline guideDueDate, Guideline guideDueDate2, Guideline guideTopNumber, Guideline guideline2, ImageView imageView5, Group newCardGroup, TextView numberCard, TextView txtPromo, TextView txtTopes) {
        // The fields are final, so each view reference is set only here and never rebound.
        super(component, root, index);
        this.addCardImageView = addCardImageView;
        this.addCardTextView = addCardTextView;
        this.backgroundImageView = backgroundImageView;
        this.bank = bank;
        this.cardView2 = cardView2;
        this.creditCardGroup = creditCardGroup;
        this.debitCardGroup = debitCardGroup;
        this.expirationDate = expirationDate;
        this.framePromo = framePromo;
        this.guideBottomNumber = guideBottomNumber;
        this.guideDueDate = guideDueDate;
        this.guideDueDate2 = guideDueDate2;
        this.guideTopNumber = guideTopNumber;
        this.guideline2 = guideline2;
        this.imageView5 = imageView5;
        this.newCardGroup = newCardGroup;
        this.numberCard = numberCard;
        this.txtPromo = txtPromo;
        this.txtTopes = txtTopes;
    }

    // -- MÉTODOS ESTÁTICOS DE ENLACE --

    /**
     * Binder simplificado, genera la instancia que se necesita.
     */
    @NonNull
    public static PaymentMethodCardViewBinding bind(@NonNull View view) {
        // The cast assumes view is the root of a payment_method_card_view layout inflated for data
        // binding.
        return (PaymentMethodCardViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.payment_method_card_view);
    }
}
