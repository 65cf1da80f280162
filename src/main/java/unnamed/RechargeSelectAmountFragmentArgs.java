package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * Navigation arguments of the SAETA recharge amount screen: the card to recharge, as the JSON of
 * its CardAccount ("selectedCard", required), as ActionRechargeSelectCardToRechargeSelectAmount
 * puts it.
 */
public class RechargeSelectAmountFragmentArgs implements NavArgs {
    private final String selectedCard;

    private RechargeSelectAmountFragmentArgs(String selectedCard) {
        this.selectedCard = selectedCard;
    }

    @NonNull
    public static RechargeSelectAmountFragmentArgs fromBundle(@NonNull Bundle bundle) {
        bundle.setClassLoader(RechargeSelectAmountFragmentArgs.class.getClassLoader());
        String selectedCard = bundle.getString("selectedCard");
        if (selectedCard == null) {
            throw new IllegalArgumentException("Required argument \"selectedCard\" is missing and does not have an android:defaultValue");
        }
        return new RechargeSelectAmountFragmentArgs(selectedCard);
    }

    @NonNull
    public String getSelectedCard() {
        return selectedCard;
    }
}
