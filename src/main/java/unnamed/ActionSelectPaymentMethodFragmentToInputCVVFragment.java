/*
 * Navigation action from the payment-method selection screen to the CVV input screen that carries
 * one boolean, goToPay. The value is kept in the arguments map. isGoToPay reads it back and
 * getArguments copies it into a Bundle. Together with the fixed action id it also defines
 * equality, hashing and the string form.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ar.bramevan.virtualWallet.R;

import java.util.HashMap;

public class ActionSelectPaymentMethodFragmentToInputCVVFragment implements NavDirections {
    /**
     * Keyed by argument name. The constructor always stores goToPay, so every instance built here
     * passes the containsKey checks below.
     */
    public final HashMap arguments = new HashMap();

    public ActionSelectPaymentMethodFragmentToInputCVVFragment(
            boolean goToPay) {
        this.arguments.put("goToPay", goToPay);
    }

    public boolean isGoToPay() {
        // Unboxes the stored Boolean; the constructor always puts the key, so instances made
        // through it never hand null to this cast.
        return (Boolean) this.arguments.get("goToPay");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            ActionSelectPaymentMethodFragmentToInputCVVFragment that = (ActionSelectPaymentMethodFragmentToInputCVVFragment) object;
            // Two actions are equal only if both have or both lack goToPay, their values match and
            // their action ids match.
            if (this.arguments.containsKey("goToPay") != that.arguments.containsKey("goToPay")) {
                return false;
            } else if (this.isGoToPay() != that.isGoToPay()) {
                return false;
            } else {
                return this.getActionId() == that.getActionId();
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Uses the usual 31-multiplier combination. For goToPay true, result becomes 31*1+1 = 32,
        // and then 32*31 plus the action id.
        result = 31 * result + (this.isGoToPay() ? 1 : 0);
        result = 31 * result + this.getActionId();
        return result;
    }

    @Override
    public int getActionId() {
        return R.id.action_selectPaymentMethodFragment_to_inputCVVFragment;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // Only a present key is copied, so the Bundle holds at most the single boolean, under the
        // same goToPay key.
        if (this.arguments.containsKey("goToPay")) {
            boolean goToPay = (Boolean) this.arguments.get("goToPay");
            __result.putBoolean("goToPay", goToPay);
        }

        return __result;
    }

    @Override
    public String toString() {
        return "ActionSelectPaymentMethodFragmentToInputCVVFragment(actionId=" + this.getActionId() + "){goToPay=" + this.isGoToPay() + "}";
    }
}
