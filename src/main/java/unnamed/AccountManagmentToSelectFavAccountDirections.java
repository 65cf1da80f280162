/*
 * Navigation directions for the action R.id.action_accountManagmentFragment_to_selectFavAccount,
 * carrying one boolean, fromNoAccounts. The value is held in a map so that getArguments can copy
 * it into a Bundle under the same key. equals, hashCode and toString read it back through
 * getFromNoAccounts, together with the fixed action id.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ar.bramevan.virtualWallet.R;

import java.util.HashMap;

public class AccountManagmentToSelectFavAccountDirections implements NavDirections {

    /**
     * The constructor always puts the key, so the unboxing cast in getFromNoAccounts has a value
     * unless this public map is changed afterwards.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Only fromNoAccounts takes part in the arguments and in equality.
     */
    public AccountManagmentToSelectFavAccountDirections(boolean fromNoAccounts) {
        this.arguments.put("fromNoAccounts", fromNoAccounts);
    }

    public boolean getFromNoAccounts() {
        return (Boolean) this.arguments.get("fromNoAccounts");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && AccountManagmentToSelectFavAccountDirections.class == obj.getClass()) {
            AccountManagmentToSelectFavAccountDirections that = (AccountManagmentToSelectFavAccountDirections) obj;
            // Presence is compared first, so an instance holding fromNoAccounts never equals one
            // without it.
            if (this.arguments.containsKey("fromNoAccounts") != that.arguments.containsKey("fromNoAccounts")) {
                return false;
            }
            return this.getFromNoAccounts() == that.getFromNoAccounts() && this.getActionId() == that.getActionId();
        }
        return false;
    }

    @Override
    public int getActionId() {
        return R.id.action_accountManagmentFragment_to_selectFavAccount;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("fromNoAccounts")) {
            bundle.putBoolean("fromNoAccounts", (Boolean) this.arguments.get("fromNoAccounts"));
        }
        return bundle;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For fromNoAccounts true this gives 31*1+1 = 32, and the next step gives 32*31 plus the
        // action id.
        result = 31 * result + (this.getFromNoAccounts() ? 1 : 0);
        result = 31 * result + this.getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionAccountManagmentFragmentToSelectFavAccount(actionId=" + this.getActionId() + "){fromNoAccounts=" + this.getFromNoAccounts() + "}";
    }
}
