/*
 * Navigation directions for the action_noAccountLinkedFavOtherBank_to_keepAccount action, with an
 * optional selectedAccount string argument. Arguments live in a HashMap. getArguments copies
 * selectedAccount into a Bundle only when its key is present. equals, hashCode and toString all
 * work from that same key and the action id.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ar.bramevan.virtualWallet.R;

import java.util.HashMap;

public class NoAccountLinkedFavOtherBankToKeepAccountDirections implements NavDirections {

    /**
     * Raw map keyed by argument name; only the selectedAccount key is read back, and it is cast to
     * String.
     */
    public final HashMap arguments = new HashMap(); 

    /**
     * The constructor adds no arguments, so a new instance yields an empty Bundle and a null
     * selectedAccount.
     */
    @SuppressWarnings("unchecked")
    public NoAccountLinkedFavOtherBankToKeepAccountDirections() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() { 
        return R.id.action_noAccountLinkedFavOtherBank_to_keepAccount;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() { 
        Bundle __outArguments = new Bundle();
        // Because the key is checked rather than the value, an explicitly stored null is still
        // written to the Bundle as null.
        if (arguments.containsKey("selectedAccount")) {
            String selectedAccount = (String) arguments.get("selectedAccount");
            __outArguments.putString("selectedAccount", selectedAccount);
        }
        return __outArguments;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSelectedAccount() {
        return (String) arguments.get("selectedAccount");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || NoAccountLinkedFavOtherBankToKeepAccountDirections.class != object.getClass()) {
            return false;
        }
        NoAccountLinkedFavOtherBankToKeepAccountDirections that = (NoAccountLinkedFavOtherBankToKeepAccountDirections) object;
        // Presence is compared apart from value, so an absent key and a key mapped to null are
        // unequal even though both getters return null.
        if (arguments.containsKey("selectedAccount") != that.arguments.containsKey("selectedAccount")) {
            return false;
        }
        if (getSelectedAccount() != null ? !getSelectedAccount().equals(that.getSelectedAccount()) : that.getSelectedAccount() != null) {
            return false;
        }
        if (getActionId() != that.getActionId()) {
            return false;
        }
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
        int __result = 1;
        // With no selectedAccount the first step gives 31 * 1 + 0 = 31, so the final result is 31
        // * 31 + actionId = 961 + actionId.
        __result = 31 * __result + (getSelectedAccount() != null ? getSelectedAccount().hashCode() : 0);
        __result = 31 * __result + getActionId();
        return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
        // When the argument is absent, this prints selectedAccount=null.
        return "ActionNoAccountLinkedFavOtherBankToKeepAccount(actionId=" + getActionId() + "){"
            + "selectedAccount=" + getSelectedAccount()
            + "}";
    }
}
