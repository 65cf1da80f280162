/*
 * NavDirections for the action R.id.action_noAccountLinkedFavOtherBank_to_selectFavAccount,
 * carrying one boolean argument, fromNoAccounts. The constructor always stores that key, so
 * getArguments puts it into the Bundle. equals and hashCode compare the flag and the action id.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ar.bramevan.virtualWallet.R;

import java.util.HashMap;

public class NoAccountToSelectFavAccountDirections implements NavDirections {
    public final HashMap arguments;

    public NoAccountToSelectFavAccountDirections(boolean fromNoAccounts) {
        HashMap hashMap = new HashMap();
        arguments = hashMap;
        hashMap.put("fromNoAccounts", Boolean.valueOf(fromNoAccounts));
    }

    public boolean getFromNoAccounts() {
        // Unboxes the stored Boolean; the constructor puts this key in place for every instance.
        return (Boolean) arguments.get("fromNoAccounts");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || NoAccountToSelectFavAccountDirections.class != object.getClass()) {
            return false;
        }
        NoAccountToSelectFavAccountDirections actionNoAccountLinkedFavOtherBankToSelectFavAccount = (NoAccountToSelectFavAccountDirections) object;
        // Key presence is compared before the values, so an instance whose key has been removed
        // from the map differs from one that still has it.
        if (arguments.containsKey("fromNoAccounts") != actionNoAccountLinkedFavOtherBankToSelectFavAccount.arguments.containsKey("fromNoAccounts")) {
            return false;
        }
        if (getFromNoAccounts() != actionNoAccountLinkedFavOtherBankToSelectFavAccount.getFromNoAccounts()) {
            return false;
        }
        return getActionId() == actionNoAccountLinkedFavOtherBankToSelectFavAccount.getActionId();
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return R.id.action_noAccountLinkedFavOtherBank_to_selectFavAccount;
    }

    @Override // androidx.navigation.NavDirections
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (arguments.containsKey("fromNoAccounts")) {
            bundle.putBoolean("fromNoAccounts", ((Boolean) arguments.get("fromNoAccounts")));
        }
        return bundle;
    }

    @Override
    public int hashCode() {
        // The flag counts as 1 or 0. With true the result is (1 + 31) * 31 + actionId = 992 +
        // actionId; with false it is 961 + actionId.
        return (((getFromNoAccounts() ? 1 : 0) + 31) * 31) + getActionId();
    }

    @Override
    public String toString() {
        // The text uses the label ActionNoAccountLinkedFavOtherBankToSelectFavAccount, not this
        // class's name.
        return CommonHelpers.newBuilderWithString("ActionNoAccountLinkedFavOtherBankToSelectFavAccount(actionId=").append(getActionId()).append("){fromNoAccounts=").append(getFromNoAccounts()).append("}").toString();
    }
}
