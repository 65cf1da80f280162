/*
 * Describes a global navigation action to the digital card error screen, carrying one required
 * string, "messageError". The static factory builds it, and getArguments copies the message into a
 * Bundle for navigation. getActionId supplies the fixed action resource. Equality and hash combine
 * the message with that action id.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class CreditCardDigitalErrorDirections implements NavDirections {
    /**
     * Maps argument names to values; the constructor is its only shown writer and always stores
     * "messageError".
     */
    public final HashMap arguments = new HashMap();

    /** The global action to the digital card error screen with its message. */
    @NonNull
    public static CreditCardDigitalErrorDirections actionGlobalCreditCardDigitalError(@NonNull String messageError) {
        return new CreditCardDigitalErrorDirections(messageError, null);
    }

    // The marker parameter only tells this constructor apart; it is not used.
    public CreditCardDigitalErrorDirections(@NonNull String messageError, DirectionsMarker marker) {
        // A null message throws here, so every instance that gets built holds a non-null message.
        if (messageError == null) {
            throw new IllegalArgumentException("Argument \"messageError\" is marked as non-null but was passed a null value.");
        } else {
            this.arguments.put("messageError", messageError);
        }
    }

    @NonNull
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        // The constructor either stores the key or throws, so for every instance this check passes
        // and the bundle carries the message.
        if (this.arguments.containsKey("messageError")) {
            String messageError = (String)this.arguments.get("messageError");
            __outBundle.putString("messageError", messageError);
        }

        return __outBundle;
    }

    @NonNull
    public String getMessageError() {
        return (String)this.arguments.get("messageError");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && CreditCardDigitalErrorDirections.class == object.getClass()) {
            CreditCardDigitalErrorDirections that = (CreditCardDigitalErrorDirections)object;
            if (this.arguments.containsKey("messageError") != that.arguments.containsKey("messageError")) {
                return false;
            } else if (this.getMessageError() != null) {
                if (!this.getMessageError().equals(that.getMessageError())) {
                    return false;
                }
            } else if (that.getMessageError() != null) {
                return false;
            }

            // Once the messages match, the action ids are compared; both come from the same
            // resource constant, so for this class they match.
            return this.getActionId() == that.getActionId();
        } else {
            return false;
        }
    }

    public int hashCode() {
        int result = 1;
        result = 31 * result + (this.getMessageError() != null ? this.getMessageError().hashCode() : 0);
        // The action id is folded in because equals also compares it, which keeps hash and
        // equality consistent.
        result = 31 * result + this.getActionId();
        return result;
    }

    public String toString() {
        return "ActionGlobalCreditCardDigitalErrorFragment(actionId=" + this.getActionId() + "){messageError=" + this.getMessageError() + "}";
    }

    @Override
    public int getActionId() {
        return R.id.action_global_creditCardDigitalErrorFragment;
    }
}
