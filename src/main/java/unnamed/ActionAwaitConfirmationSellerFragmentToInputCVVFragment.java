/*
 * Carries the single goToPay flag for one navigation action. The constructor stores the flag in
 * the arguments map, getArguments copies it into a Bundle, and equals, hashCode and toString all
 * read it back through getGoToPay together with the action id.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ar.bramevan.virtualWallet.R;

import java.util.HashMap;

public class ActionAwaitConfirmationSellerFragmentToInputCVVFragment implements NavDirections {
  /**
   * Holds the argument values by name; whether a key is present decides whether getArguments
   * writes it.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ActionAwaitConfirmationSellerFragmentToInputCVVFragment(boolean goToPay, AwaitConfirmationSellerDirectionsMarker marker) {
    // The constructor always stores this key, so getGoToPay and hashCode unbox a stored Boolean
    // and do not need a presence check.
    this.arguments.put("goToPay", goToPay);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // Only a present key is copied, so a flag removed from the public map is left out of the
    // Bundle instead of being written as false.
    if (arguments.containsKey("goToPay")) {
      boolean goToPay = (boolean) arguments.get("goToPay");
      __result.putBoolean("goToPay", goToPay);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_awaitConfirmationSellerFragment_to_inputCVVFragment;
  }

  @SuppressWarnings("unchecked")
  public boolean getGoToPay() {
    return (boolean) arguments.get("goToPay");
  }

  @Override
  @SuppressWarnings("RestrictedApi")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object != null && ActionAwaitConfirmationSellerFragmentToInputCVVFragment.class == object.getClass()) {
      ActionAwaitConfirmationSellerFragmentToInputCVVFragment that = (ActionAwaitConfirmationSellerFragmentToInputCVVFragment) object;
      // Presence is compared first, so two instances differ when only one of them has the key.
      if (arguments.containsKey("goToPay") != that.arguments.containsKey("goToPay")) {
        return false;
      }
      if (getGoToPay() != that.getGoToPay()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example with goToPay true: result = 31 * 1 + 1 = 32, and the next line gives 31 * 32 +
    // actionId, which is 992 + actionId.
    result = 31 * result + (getGoToPay() ? 1 : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionAwaitConfirmationSellerFragmentToInputCVVFragment(actionId=" + getActionId() + "){"
        + "goToPay=" + getGoToPay()
        + "}";
  }
}
