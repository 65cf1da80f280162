/*
 * Wraps the card complaint flow's single FAQ navigation action and its one optional argument, so a
 * NavController can navigate with the action id and a bundle carrying "screen". Instances act as
 * value objects: two with the same screen compare equal and hash alike.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ar.bramevan.R;

/**
 * Navigation of the card complaint flow to its FAQ screen; the screen argument names the FAQ
 * entry to open (null opens the list at the top).
 */
public class CreditCardComplaintDirections implements NavDirections {
    @Nullable
    public final String screen;

    public CreditCardComplaintDirections(@Nullable String screen) {
        this.screen = screen;
    }

    @NonNull
    public static CreditCardComplaintDirections actCreditCardComplainToFaq(@Nullable String screen) {
        return new CreditCardComplaintDirections(screen);
    }

    @Override
    public int getActionId() {
        return R.id.act_credit_card_complain_to_faq;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // A null screen is still put, so the key is present in every bundle this builds.
        bundle.putString("screen", screen);
        return bundle;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;
        CreditCardComplaintDirections that = (CreditCardComplaintDirections) object;
        // Only screen is compared, since every instance has the same action id.
        return screen == null ? that.screen == null : screen.equals(that.screen);
    }

    @Override
    public int hashCode() {
        // Example: a null screen gives 31 * 0 + the action id, which is just the action id.
        return 31 * (screen != null ? screen.hashCode() : 0) + getActionId();
    }

    @Override
    public String toString() {
        return "ActCreditCardComplainToFaq(actionId=" + getActionId() + "){screen=" + screen + "}";
    }
}
