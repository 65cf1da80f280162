/*
 * Navigation directions for the action from the payment amount input screen to the payment
 * information screen, carrying one nullable message string. The constructor always stores the
 * message key, even when the message is null, so getArguments always puts a message entry into the
 * Bundle. equals and hashCode both use the message and the action id.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class PaymentAmountToInformationDirections implements NavDirections {
    /**
     * Raw map keyed by argument name. The constructor puts in only the 'message' entry.
     */
    public final HashMap arguments;

    public PaymentAmountToInformationDirections(@Nullable String message) {
        arguments = new HashMap();
        arguments.put("message", message);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        // Builds a new Bundle on every call, so changes to the returned Bundle do not reach the
        // stored arguments.
        Bundle __result = new Bundle();
        if (arguments.containsKey("message")) {
            String message = (String) arguments.get("message");
            __result.putString("message", message);
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return ar.bramevan.virtualWallet.R.id.action_paymentInputAmountFragment_to_informationPaymentSaldoFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getMessage() {
        return (String) arguments.get("message");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || PaymentAmountToInformationDirections.class != object.getClass()) {
            return false;
        }
        PaymentAmountToInformationDirections that = (PaymentAmountToInformationDirections) object;
        if (arguments.containsKey("message") != that.arguments.containsKey("message")) {
            return false;
        }
        // Null-safe message comparison: two null messages count as equal, while a null and a
        // non-null message do not.
        if (getMessage() != null ? !getMessage().equals(that.getMessage()) : that.getMessage() != null) {
            return false;
        }
        if (getActionId() != that.getActionId()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds with a multiplier of 31. For example, a null message gives 31 * 1 + 0 = 31, and
        // the next step gives 961 + actionId.
        int result = 1;
        result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionPaymentInputAmountFragmentToInformationPaymentSaldoFragment(actionId=" + getActionId() + "){"
            + "message=" + getMessage()
            + "}";
    }
}
