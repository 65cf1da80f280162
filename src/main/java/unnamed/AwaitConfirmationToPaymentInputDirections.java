/*
 * Describes one navigation action, from the seller confirmation screen to the payment amount
 * input, together with up to three optional float amounts. The amounts sit in a map keyed by name.
 * getArguments copies only the keys that are present into a Bundle for the destination. equals and
 * hashCode compare the action id and, for each amount, both whether it is present and its value.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ar.bramevan.virtualWallet.R;

import java.util.HashMap;

public class AwaitConfirmationToPaymentInputDirections implements NavDirections {
  /**
   * Keys are "maxAmount", "minAmount" and "defaultAmount", and an absent key means the argument
   * was not supplied. Every reader casts the stored value to float, so each value must be a Float.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public AwaitConfirmationToPaymentInputDirections() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    // Only supplied keys are written, so a destination that reads an absent key from the Bundle
    // gets Bundle's own default of 0.0f.
    Bundle __result = new Bundle();
    if (arguments.containsKey("maxAmount")) {
      float maxAmount = (float) arguments.get("maxAmount");
      __result.putFloat("maxAmount", maxAmount);
    }
    if (arguments.containsKey("minAmount")) {
      float minAmount = (float) arguments.get("minAmount");
      __result.putFloat("minAmount", minAmount);
    }
    if (arguments.containsKey("defaultAmount")) {
      float defaultAmount = (float) arguments.get("defaultAmount");
      __result.putFloat("defaultAmount", defaultAmount);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    // This is the navigation graph action id. It takes part in equals, hashCode and toString.
    return R.id.action_awaitConfirmationSellerFragment_to_paymentInputAmountFragment;
  }

  @SuppressWarnings("unchecked")
  public float getMaxAmount() {
    // Precondition: the key must be present, because unboxing the null that HashMap returns for an
    // absent key throws NullPointerException. The same holds for the two getters below.
    return (float) arguments.get("maxAmount");
  }

  @SuppressWarnings("unchecked")
  public float getMinAmount() {
    return (float) arguments.get("minAmount");
  }

  @SuppressWarnings("unchecked")
  public float getDefaultAmount() {
    return (float) arguments.get("defaultAmount");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // Uses an exact class match rather than instanceof, so an instance of a subclass is never
    // equal to one of this class.
    if (object == null || AwaitConfirmationToPaymentInputDirections.class != object.getClass()) {
        return false;
    }
    AwaitConfirmationToPaymentInputDirections that = (AwaitConfirmationToPaymentInputDirections) object;
    // Presence is compared before value, so a side without maxAmount never equals a side with it.
    // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f.
    if (arguments.containsKey("maxAmount") != that.arguments.containsKey("maxAmount")) {
      return false;
    }
    if (arguments.containsKey("maxAmount") && Float.compare(that.getMaxAmount(), getMaxAmount()) != 0) {
      return false;
    }
    if (arguments.containsKey("minAmount") != that.arguments.containsKey("minAmount")) {
      return false;
    }
    if (arguments.containsKey("minAmount") && Float.compare(that.getMinAmount(), getMinAmount()) != 0) {
      return false;
    }
    if (arguments.containsKey("defaultAmount") != that.arguments.containsKey("defaultAmount")) {
      return false;
    }
    if (arguments.containsKey("defaultAmount") && Float.compare(that.getDefaultAmount(), getDefaultAmount()) != 0) {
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
    // An absent key adds 0. floatToIntBits agrees with the Float.compare test in equals, so
    // objects that are equal always get the same hash.
    result = 31 * result + (arguments.containsKey("maxAmount") ? Float.floatToIntBits(getMaxAmount()) : 0);
    result = 31 * result + (arguments.containsKey("minAmount") ? Float.floatToIntBits(getMinAmount()) : 0);
    result = 31 * result + (arguments.containsKey("defaultAmount") ? Float.floatToIntBits(getDefaultAmount()) : 0);
    result = 31 * result + (getActionId());
    return result;
  }

  @Override
  public String toString() {
    // An absent key prints as "null", because HashMap.get returns null and string concatenation
    // renders it that way.
    return "ActionAwaitConfirmationSellerFragmentToPaymentInputAmountFragment("
        + "actionId=" + getActionId()
        + "){maxAmount=" + arguments.get("maxAmount")
        + ", minAmount=" + arguments.get("minAmount")
        + ", defaultAmount=" + arguments.get("defaultAmount")
        + "}";
  }
}
