/*
 * Builds one navigation action that carries a card identifier string and an only-save flag to the
 * CVV input destination. The constructor fills a key-value map. getArguments copies that map into
 * a Bundle for the navigation library. equals, hashCode and toString all read through the typed
 * getters, so two instances match only when both values and the action id match.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ar.bramevan.virtualWallet.R;

import java.util.HashMap;

public class AccountToInputCvvDirections implements NavDirections {
    /**
     * Filled by the constructor with both keys. getArguments and equals still check containsKey
     * before they read each one.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public AccountToInputCvvDirections(String selectedCard, boolean onlySaveCVV) {
        // A null card is rejected up front, so getSelectedCard returns non-null for an instance
        // built here. The boolean needs no check because it is a primitive, and it is boxed when
        // stored.
        if (selectedCard == null) {
            throw new IllegalArgumentException("Argument \"selectedCard\" is marked as non-null but was passed a null value.");
        } else {
            this.arguments.put("selectedCard", selectedCard);
            this.arguments.put("onlySaveCVV", onlySaveCVV);
        }
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("selectedCard")) {
            bundle.putString("selectedCard", (String) this.arguments.get("selectedCard"));
        }

        if (this.arguments.containsKey("onlySaveCVV")) {
            bundle.putBoolean("onlySaveCVV", (boolean) this.arguments.get("onlySaveCVV"));
        }

        return bundle;
    }

    @Override
    public int getActionId() {
        // Fixed id of this action in the generated resources. equals and hashCode both include it.
        return R.id.action_accountManagmentFragment_to_inputCVVMgr;
    }

    public boolean isOnlySaveCvv() {
        return (boolean) this.arguments.get("onlySaveCVV");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSelectedCard() {
        return (String) this.arguments.get("selectedCard");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && AccountToInputCvvDirections.class == object.getClass()) {
            AccountToInputCvvDirections that = (AccountToInputCvvDirections) object;
            if (this.arguments.containsKey("selectedCard") != that.arguments.containsKey("selectedCard")) {
                return false;
            } else if (this.getSelectedCard() != null ? !this.getSelectedCard().equals(that.getSelectedCard()) : that.getSelectedCard() != null) {
                return false;
            } else if (this.arguments.containsKey("onlySaveCVV") != that.arguments.containsKey("onlySaveCVV")) {
                return false;
            } else if (this.isOnlySaveCvv() != that.isOnlySaveCvv()) {
                return false;
            } else {
                // Reached only when both key sets and both values match. The id is constant for
                // this class, so this last comparison never separates two instances of it.
                return this.getActionId() == that.getActionId();
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: selectedCard "a" (hash 97) with onlySaveCVV true gives 31*1+97 = 128, then
        // 31*128+1 = 3969, then 31*3969 = 123039 plus the action id.
        result = 31 * result + (this.getSelectedCard() != null ? this.getSelectedCard().hashCode() : 0);
        result = 31 * result + (this.isOnlySaveCvv() ? 1 : 0);
        result = 31 * result + this.getActionId();
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
        return "ActionAccountManagmentFragmentToInputCVVMgr(actionId=" + this.getActionId() + "){selectedCard=" + this.getSelectedCard() + ", onlySaveCVV=" + this.isOnlySaveCvv() + "}";
    }
}
