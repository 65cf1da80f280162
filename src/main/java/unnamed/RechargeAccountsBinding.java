/*
 * Holds the views of a screen with three recharge cards, as an abstract data-binding class with no
 * bindable variable. Views are grouped by name prefix: phone, saeta and tvTransport each have a
 * card, a header layout, a content layout, an indicator image, a logos image and a title, and
 * phone and tvTransport also have a subtitle. Each group has one button, except phone, which has
 * two. The constructor passes the binding component, root view and local field count up to
 * ViewDataBinding, then stores each view in a final field, so every reference is fixed once the
 * binding exists.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;

public abstract class RechargeAccountsBinding extends ViewDataBinding {
    @NonNull
    public final CustomFontButton btnPhoneAccounts;
    @NonNull
    public final CustomFontButton btnPhoneCardPoints;
    @NonNull
    public final CustomFontButton btnSaetaAccounts;
    @NonNull
    public final CustomFontButton btnTvTransportAccounts;
    /**
     * The three cards are the outer containers; each header and content layout below belongs to
     * the card of the same prefix.
     */
    @NonNull
    public final CardView cardPhone;
    @NonNull
    public final CardView cardSaeta;
    @NonNull
    public final CardView cardTvTransport;
    /**
     * Content layouts are kept apart from headers, so code can show or hide a card's body while
     * its header stays in place.
     */
    @NonNull
    public final ConstraintLayout phoneContent;
    @NonNull
    public final ConstraintLayout phoneHeader;
    @NonNull
    public final CustomFontTextView phoneHeaderTitle;
    /**
     * Indicator images sit in the headers, one per card, next to the header title.
     */
    @NonNull
    public final ImageView phoneIndicator;
    @NonNull
    public final ImageView phoneRechargeLogos;
    @NonNull
    public final TextView phoneSubtitle;
    @NonNull
    public final ConstraintLayout saetaContent;
    @NonNull
    public final ConstraintLayout saetaHeader;
    @NonNull
    public final ImageView saetaIndicator;
    @NonNull
    public final ImageView saetaRechargeLogos;
    @NonNull
    public final CustomFontTextView saetaTitle;
    @NonNull
    public final ConstraintLayout tvTransportContent;
    @NonNull
    public final ConstraintLayout tvTransportHeader;
    @NonNull
    public final ImageView tvTransportIndicator;
    @NonNull
    public final ImageView tvTransportRechargeLogos;
    @NonNull
    public final TextView tvTransportSubtitle;
    @NonNull
    public final CustomFontTextView tvTransportTitle;

    /**
     * Arguments arrive in the same alphabetical order as the fields, so a maintainer adding a view
     * must keep the parameter list and the assignments in step.
     */
    public RechargeAccountsBinding(Object bindingComponent, View root, int localFieldCount, CustomFontButton btnPhoneAccounts, CustomFontButton btnPhoneCardPoints, CustomFontButton btnSaetaAccounts, CustomFontButton btnTvTransportAccounts, CardView cardPhone, CardView cardSaeta, CardView cardTvTransport, ConstraintLayout phoneContent, ConstraintLayout phoneHeader, CustomFontTextView phoneHeaderTitle, ImageView phoneIndicator, ImageView phoneRechargeLogos, TextView phoneSubtitle, ConstraintLayout saetaContent, ConstraintLayout saetaHeader, ImageView saetaIndicator, ImageView saetaRechargeLogos, CustomFontTextView saetaTitle, ConstraintLayout tvTransportContent, ConstraintLayout tvTransportHeader, ImageView tvTransportIndicator, ImageView tvTransportRechargeLogos, TextView tvTransportSubtitle, CustomFontTextView tvTransportTitle) {
        // The superclass call must come first; the data-binding runtime uses the root view and
        // field count to track this layout.
        super(bindingComponent, root, localFieldCount);
        this.btnPhoneAccounts = btnPhoneAccounts;
        this.btnPhoneCardPoints = btnPhoneCardPoints;
        this.btnSaetaAccounts = btnSaetaAccounts;
        this.btnTvTransportAccounts = btnTvTransportAccounts;
        this.cardPhone = cardPhone;
        this.cardSaeta = cardSaeta;
        this.cardTvTransport = cardTvTransport;
        this.phoneContent = phoneContent;
        this.phoneHeader = phoneHeader;
        this.phoneHeaderTitle = phoneHeaderTitle;
        this.phoneIndicator = phoneIndicator;
        this.phoneRechargeLogos = phoneRechargeLogos;
        this.phoneSubtitle = phoneSubtitle;
        this.saetaContent = saetaContent;
        this.saetaHeader = saetaHeader;
        this.saetaIndicator = saetaIndicator;
        this.saetaRechargeLogos = saetaRechargeLogos;
        this.saetaTitle = saetaTitle;
        this.tvTransportContent = tvTransportContent;
        this.tvTransportHeader = tvTransportHeader;
        this.tvTransportIndicator = tvTransportIndicator;
        this.tvTransportRechargeLogos = tvTransportRechargeLogos;
        this.tvTransportSubtitle = tvTransportSubtitle;
        this.tvTransportTitle = tvTransportTitle;
    }
}
