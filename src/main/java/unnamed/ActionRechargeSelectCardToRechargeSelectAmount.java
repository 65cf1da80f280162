/*
 * Navigation directions carrying one non-null selectedCard string: the constructor rejects null,
 * getArguments copies it into a Bundle, and equals, hashCode and toString read it back through
 * getSelectedCard together with the fixed action id.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class ActionRechargeSelectCardToRechargeSelectAmount implements NavDirections {
    /**
     * Raw map keyed by argument name; only "selectedCard" is ever stored, and always as a String.
     */
    public final HashMap arguments;

    /**
     * A null selectedCard throws before the object can be used.
     */
    public ActionRechargeSelectCardToRechargeSelectAmount(String selectedCard) {
        this.arguments = new HashMap();
        if (selectedCard != null) {
            this.arguments.put("selectedCard", selectedCard);
            return;
        }
        throw new IllegalArgumentException("Argument \"selectedCard\" is marked as non-null but was passed a null value.");
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // The key is always present after construction, so the returned Bundle always holds
        // selectedCard.
        if (this.arguments.containsKey("selectedCard")) {
            __result.putString("selectedCard", (String) this.arguments.get("selectedCard"));
        }
        return __result;
    }

    @NonNull
    public String getSelectedCard() {
        return (String) this.arguments.get("selectedCard");
    }

    @Override
    public int getActionId() {
        // Fixed id that navigation uses to find the action; equals and hashCode both include it.
        return 2131362114;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || ActionRechargeSelectCardToRechargeSelectAmount.class != object.getClass()) {
            return false;
        }
        ActionRechargeSelectCardToRechargeSelectAmount that = (ActionRechargeSelectCardToRechargeSelectAmount) object;
        if (this.arguments.containsKey("selectedCard") != that.arguments.containsKey("selectedCard")) {
            return false;
        }
        // Null-aware comparison, although the constructor keeps selectedCard non-null.
        if (getSelectedCard() != null) {
            if (!getSelectedCard().equals(that.getSelectedCard())) {
                return false;
            }
        } else if (that.getSelectedCard() != null) {
            return false;
        }
        if (getActionId() != that.getActionId()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For a card string with hash h, the result is (h + 31) * 31 + actionId.
        return (((getSelectedCard() != null ? getSelectedCard().hashCode() : 0) + 31) * 31) + getActionId();
    }

    @Override
    public String toString() {
        return "ActionRechargeSelectCardFragmentToRechargeSelectAmountFragment(actionId=" + getActionId() + "){selectedCard=" + getSelectedCard() + "}";
    }
}
