package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * Arguments of the payment method screen: open the new card form on arrival (openNewCard) or go straight to
 * adding a card (goToAddCard); both false unless given.
 */
public class SelectPaymentMethodFragmentArgs implements NavArgs {
    public final boolean openNewCard;
    public final boolean goToAddCard;

    public SelectPaymentMethodFragmentArgs(boolean openNewCard, boolean goToAddCard) {
        this.openNewCard = openNewCard;
        this.goToAddCard = goToAddCard;
    }

    @NonNull
    public static SelectPaymentMethodFragmentArgs fromBundle(@NonNull Bundle bundle) {
        bundle.setClassLoader(SelectPaymentMethodFragmentArgs.class.getClassLoader());
        return new SelectPaymentMethodFragmentArgs(bundle.getBoolean("openNewCard", false), bundle.getBoolean("goToAddCard", false));
    }

    public boolean getOpenNewCard() {
        return openNewCard;
    }

    public boolean getGoToAddCard() {
        return goToAddCard;
    }
}
