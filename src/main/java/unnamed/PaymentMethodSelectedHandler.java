/*
 * A one-argument callback that receives the selected wallet card. It enables the add-card button,
 * stores the card as the view model's selected payment method, and returns Unit.
 */
package unnamed;

import ar.bramevan.virtualWallet.R;
import ar.bramevan.virtualWallet.onboarding.ui.CustomFontButton;
import ar.bramevan.virtualWallet.p2m.fragment.AddCardFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PaymentMethodSelectedHandler extends Lambda implements Function1 {
    public final AddCardFragment fragment;

    public PaymentMethodSelectedHandler(AddCardFragment addCardFragment) {
        // The 1 passed to super is the callback's arity, which matches the single selected-card
        // argument.
        super(1);
        this.fragment = addCardFragment;
    }

    @Override
    public Object invoke(Object obj) {
        WalletCard walletCard = (WalletCard) obj;
        // A null selection throws here, before the button or the view model changes.
        Intrinsics.checkNotNullParameter(walletCard, "selected");
        ((CustomFontButton) this.fragment.getViewCached(R.id.buttonAddCard)).setEnabled(true);
        AddCardFragment.getViewModel(this.fragment).paymentMethodSelected = walletCard;
        return Unit.INSTANCE;
    }
}
