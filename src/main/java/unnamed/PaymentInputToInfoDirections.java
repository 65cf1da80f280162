/*
 * Navigation directions from the payment amount input screen to the general payment information
 * screen, carrying one optional message string. The message lives in a map keyed by name and is
 * copied into a Bundle when arguments are requested.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ar.bramevan.virtualWallet.R;

import java.util.HashMap;

public class PaymentInputToInfoDirections implements NavDirections {

    public final HashMap arguments = new HashMap();

    /**
     * The marker parameter is not used. The message is stored even when null, so the key is
     * present in every instance built here.
     */
    public PaymentInputToInfoDirections(String message, DirectionsAccessMarker marker) {
        this.arguments.put("message", message);
    }

    @Nullable
    public String getMessage() {
        return (String) arguments.get("message");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || PaymentInputToInfoDirections.class != object.getClass()) {
            return false;
        }
        PaymentInputToInfoDirections that = (PaymentInputToInfoDirections) object;
        // Compares key presence, the message (null-safe) and the action id; the action id is a
        // constant, so that last check never differs.
        return (arguments.containsKey("message") == that.arguments.containsKey("message")) && !(getMessage() != null ? !getMessage().equals(that.getMessage()) : that.getMessage() != null) && (getActionId() == that.getActionId());
    }

    @Override
    public int getActionId() {
        return R.id.action_paymentInputAmountFragment_to_informationPaymentGralFragment;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __outArguments = new Bundle();
        // A null message is still written, as a null string under the key.
        if (arguments.containsKey("message")) {
            String message = (String) arguments.get("message");
            __outArguments.putString("message", message);
        }
        return __outArguments;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + ((getMessage() != null) ? getMessage().hashCode() : 0);
        // For example, a null message gives 31 * (31 * 1 + 0) + action id = 961 + action id.
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return CommonHelpers.newBuilderWithString("ActionPaymentInputAmountFragmentToInformationPaymentGralFragment(actionId=")
                .append(getActionId())
                .append("){message=")
                .append(getMessage())
                .append("}")
                .toString();
    }
}
