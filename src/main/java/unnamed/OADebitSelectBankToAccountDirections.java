/*
 * Builds the navigation action to the unlink result. The required account is stored in an argument
 * map at construction and copied into a Bundle when navigation asks for the arguments. equals,
 * hashCode and toString go by the account and the action id, so two directions holding equal
 * accounts compare equal.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ar.bramevan.custom.oAuthDebit.data.LinkedBankAccount;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Safe-args action from the linked bank accounts to the unlink result, carrying the removed
 * account (read back there by UnlinkResultFragmentArgs).
 */
public class OADebitSelectBankToAccountDirections implements NavDirections {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public OADebitSelectBankToAccountDirections(@NonNull LinkedBankAccount accountToRemove) {
    // The annotation is not enforced at runtime, so a null account is refused here with
    // IllegalArgumentException instead of travelling into the Bundle.
    if (accountToRemove == null) {
      throw new IllegalArgumentException(
          "Argument \"accountToRemove\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("accountToRemove", accountToRemove);
  }

  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("accountToRemove")) {
      LinkedBankAccount accountToRemove = (LinkedBankAccount) arguments.get("accountToRemove");
      // The check looks at the declared class, not the instance: a Parcelable LinkedBankAccount
      // goes in with putParcelable, and so does a null value, since casting null is allowed.
      if (Parcelable.class.isAssignableFrom(LinkedBankAccount.class) || accountToRemove == null) {
        __result.putParcelable("accountToRemove", Parcelable.class.cast(accountToRemove));
      } else if (Serializable.class.isAssignableFrom(LinkedBankAccount.class)) {
        __result.putSerializable("accountToRemove", Serializable.class.cast(accountToRemove));
      } else {
        // Reached only if the class is neither Parcelable nor Serializable; the error then
        // surfaces at navigation time, not at construction.
        throw new UnsupportedOperationException(LinkedBankAccount.class.getName()
            + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_oADebitSelectBankAccount_to_oADebitUnlinkResult;
  }

  @NonNull
  public LinkedBankAccount getAccountToRemove() {
    return (LinkedBankAccount) arguments.get("accountToRemove");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    OADebitSelectBankToAccountDirections that = (OADebitSelectBankToAccountDirections) object;
    if (arguments.containsKey("accountToRemove") != that.arguments.containsKey("accountToRemove")) {
      return false;
    }
    // Null-safe comparison that relies on LinkedBankAccount.equals.
    if (getAccountToRemove() != null ? !getAccountToRemove().equals(that.getAccountToRemove()) : that.getAccountToRemove() != null) {
      return false;
    }
    return getActionId() == that.getActionId();
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For example, with a null account: result is 31 * 1 + 0 = 31, then 31 * 31 + actionId = 961 +
    // actionId.
    result = 31 * result + (getAccountToRemove() != null ? getAccountToRemove().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionOADebitSelectBankAccountToOADebitUnlinkResult(actionId=" + getActionId() + "){"
        + "accountToRemove=" + getAccountToRemove()
        + "}";
  }
}
