/*
 * Describes the navigation action from the bank account selection screen to the invalid grant
 * screen, together with its two arguments. The constructor stores the bank, which is required, and
 * the message, which may be null, in a map. getArguments copies both into a Bundle under the same
 * keys. Equality and hashing cover both arguments plus the action id.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class OADebitSelectBankToInvalidGrantDirections implements NavDirections {
  public final HashMap arguments = new HashMap();

  public OADebitSelectBankToInvalidGrantDirections(@NonNull String bank, @Nullable String
      message, DirectionsAccessMarker marker) {
    // A null bank fails here at construction, not later when the destination reads the Bundle.
    if (bank == null) {
      throw new IllegalArgumentException(
          "Argument \"bank\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("bank", bank);
    // The constructor puts the message key even when the value is null, so getArguments writes it
    // into the Bundle as a null string.
    this.arguments.put("message", message);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("bank")) {
      String bank = (String) arguments.get("bank");
      __result.putString("bank", bank);
    }
    if (arguments.containsKey("message")) {
      String message = (String) arguments.get("message");
      __result.putString("message", message);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int getActionId() {
    // This resource id selects the action in the navigation graph, and it also takes part in
    // equals and hashCode.
    return R.id.action_OADebitSelectBankAccountFragment_to_OADebitInvalidGrantFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getBank() {
    return (String) arguments.get("bank");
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
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    OADebitSelectBankToInvalidGrantDirections that = (OADebitSelectBankToInvalidGrantDirections) object;
    // Key presence is compared before the values, because a missing key and a stored null both
    // read back as null through the getters.
    if (arguments.containsKey("bank") != that.arguments.containsKey("bank")) {
      return false;
    }
    if (getBank() != null ? !getBank().equals(that.getBank()) : that.getBank() != null) {
      return false;
    }
    if (arguments.containsKey("message") != that.arguments.containsKey("message")) {
      return false;
    }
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
    int result = 1;
    // Uses the usual multiply-by-31 hash over bank, message and action id, where a null argument
    // contributes 0.
    result = 31 * result + (getBank() != null ? getBank().hashCode() : 0);
    result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionOADebitSelectBankAccountFragmentToOADebitInvalidGrantFragment(actionId=" + getActionId() + "){"
        + "bank=" + getBank()
        + ", message=" + getMessage()
        + "}";
  }
}
