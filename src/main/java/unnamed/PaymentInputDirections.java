/*
 * Navigation action with one optional boolean argument, openNewCard, and a fixed action id. The
 * map starts empty and nothing in the class adds to it, so until other code fills it, getArguments
 * yields an empty Bundle and isOpenNewCard yields false.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ar.bramevan.virtualWallet.R;

import java.util.HashMap;

public class PaymentInputDirections implements NavDirections {

    public final HashMap arguments;

    public PaymentInputDirections() {
        this.arguments = new HashMap();
    }

    /**
     * Returns false when openNewCard is absent. equals, hashCode and toString all
     * call this.
     */
    public boolean isOpenNewCard() {
        return Boolean.TRUE.equals(this.arguments.get("openNewCard"));
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && this.getClass() == object.getClass()) {
            PaymentInputDirections that = (PaymentInputDirections) object;
            // Key presence is compared as well as the value, so a map holding false differs from
            // an empty map even though both read as false.
            return this.arguments.containsKey("openNewCard") == that.arguments.containsKey("openNewCard")
                    && this.isOpenNewCard() == that.isOpenNewCard()
                    && this.getActionId() == that.getActionId();
        }
        return false;
    }


    public int getActionId() {
        return R.id.action_paymentInputAmountFragment_to_selectPaymentMethodFragment;
    }

    public @NonNull Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("openNewCard")) {
            bundle.putBoolean("openNewCard", (Boolean) this.arguments.get("openNewCard"));
        }

        return bundle;
    }

    public int hashCode() {
        // Only the value feeds the hash, not key presence; with openNewCard true, the first step
        // gives 31*1+1 = 32.
        int result = 31 * 1 + (this.isOpenNewCard() ? 1 : 0);
        result = 31 * result + this.getActionId();
        return result;
    }

    public String toString() {
        return "ActionPaymentInputAmountFragmentToSelectPaymentMethodFragment(actionId=" + this.getActionId() + "){openNewCard=" + this.isOpenNewCard() + "}";
    }
}
