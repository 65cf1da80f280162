/*
 * Carries one navigation action from a bank-account selection screen to an unlink-result screen,
 * along with the account to remove. The constructor stores the account in the arguments map.
 * getArguments copies it into a Bundle under the same key, and getActionId ties the object to its
 * navigation-graph action. equals and hashCode compare both the account and the action id.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ar.bramevan.custom.oAuthDebit.data.LinkedBankAccount;

import java.io.Serializable;
import java.util.HashMap;

public class ActionOADebitSelectBankAccountToOADebitUnlinkResult implements NavDirections {
  /**
   * Raw map keyed by argument name; the constructor is the only writer shown, so "accountToRemove"
   * is present in every constructed instance.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ActionOADebitSelectBankAccountToOADebitUnlinkResult(LinkedBankAccount accountToRemove) {
    // Rejecting null here is what lets getAccountToRemove keep its non-null contract.
    if (accountToRemove == null) {
      throw new IllegalArgumentException("Argument \"accountToRemove\" is marked as non-null but was passed a null value.");
    }
    arguments.put("accountToRemove", accountToRemove);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("accountToRemove")) {
      LinkedBankAccount accountToRemove = (LinkedBankAccount) arguments.get("accountToRemove");
      // The test is made on the class, not the instance, so the branch taken is the same for every
      // call; a null value is also sent through putParcelable and never reaches the Serializable
      // branch.
      if (Parcelable.class.isAssignableFrom(LinkedBankAccount.class) || accountToRemove == null) {
        __result.putParcelable("accountToRemove", Parcelable.class.cast(accountToRemove));
      } else if (Serializable.class.isAssignableFrom(LinkedBankAccount.class)) {
        __result.putSerializable("accountToRemove", Serializable.class.cast(accountToRemove));
      } else {
        // Reached only when LinkedBankAccount implements neither Parcelable nor Serializable.
        throw new UnsupportedOperationException(LinkedBankAccount.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_oADebitSelectBankAccount_to_oADebitUnlinkResult;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public LinkedBankAccount getAccountToRemove() {
    return (LinkedBankAccount) arguments.get("accountToRemove");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || ActionOADebitSelectBankAccountToOADebitUnlinkResult.class != object.getClass()) {
        return false;
    }
    ActionOADebitSelectBankAccountToOADebitUnlinkResult that = (ActionOADebitSelectBankAccountToOADebitUnlinkResult) object;
    if (arguments.containsKey("accountToRemove") != that.arguments.containsKey("accountToRemove")) {
      return false;
    }
    // Null-aware comparison: two null accounts count as equal, while a null and a non-null account
    // do not.
    if (getAccountToRemove() != null ? !getAccountToRemove().equals(that.getAccountToRemove()) : that.getAccountToRemove() != null) {
      return false;
    }
    if (getActionId() != that.getActionId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Fold starts at 1 and multiplies by 31 per field; a null account contributes 0, and the
    // action id is folded in last.
    result = 31 * result + (getAccountToRemove() != null ? getAccountToRemove().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionOADebitSelectBankAccountFragmentToOADebitUnlinkResultFragment(actionId=" + getActionId() + "){"
        + "accountToRemove=" + getAccountToRemove()
        + "}";
  }
}
