/*
 * Navigation arguments for a fragment, read from a Bundle into a map and exposed through typed
 * getters. fromBundle requires a non-null errorDesc string and a showGoToServicesPayment boolean,
 * and throws IllegalArgumentException if either is missing. equals, hashCode and toString are all
 * derived from those two values.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PaymentErrorFragmentArgs implements NavArgs {
  /**
   * Only fromBundle fills this map. An instance made with the default constructor has an empty
   * map, so getShowGoToServicesPayment would unbox a missing value and throw NullPointerException.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static PaymentErrorFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PaymentErrorFragmentArgs __result = new PaymentErrorFragmentArgs();
    // Sets the bundle's class loader to this class's loader before any read, so values unparcelled
    // from the bundle resolve against the app's classes.
    bundle.setClassLoader(PaymentErrorFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("errorDesc")) {
      String errorDesc;
      errorDesc = bundle.getString("errorDesc");
      if (errorDesc == null) {
        throw new IllegalArgumentException("Argument \"errorDesc\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("errorDesc", errorDesc);
    } else {
      throw new IllegalArgumentException("Required argument \"errorDesc\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("showGoToServicesPayment")) {
      boolean showGoToServicesPayment;
      // The containsKey check above is what makes this value required, since getBoolean alone
      // would quietly default to false for a missing key.
      showGoToServicesPayment = bundle.getBoolean("showGoToServicesPayment");
      __result.arguments.put("showGoToServicesPayment", showGoToServicesPayment);
    } else {
      throw new IllegalArgumentException("Required argument \"showGoToServicesPayment\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getErrorDesc() {
    return (String) arguments.get("errorDesc");
  }

  @SuppressWarnings("unchecked")
  public boolean getShowGoToServicesPayment() {
    return (boolean) arguments.get("showGoToServicesPayment");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PaymentErrorFragmentArgs that = (PaymentErrorFragmentArgs) object;
    // Key presence is compared first, so an instance missing a key never equals one that has it,
    // even if their getters would return the same values.
    if (arguments.containsKey("errorDesc") != that.arguments.containsKey("errorDesc")) {
      return false;
    }
    if (getErrorDesc() != null ? !getErrorDesc().equals(that.getErrorDesc()) : that.getErrorDesc() != null) {
      return false;
    }
    if (arguments.containsKey("showGoToServicesPayment") != that.arguments.containsKey("showGoToServicesPayment")) {
      return false;
    }
    if (getShowGoToServicesPayment() != that.getShowGoToServicesPayment()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses the usual multiplier of 31 starting from 1. For example, an errorDesc hash h and a true
    // flag give 31 * (31 + h) + 1 = 962 + 31h. It stays consistent with equals because both use
    // the same two values.
    result = 31 * result + (getErrorDesc() != null ? getErrorDesc().hashCode() : 0);
    result = 31 * result + (getShowGoToServicesPayment() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PMCPaymentErrorFragmentArgs{"
        + "errorDesc=" + getErrorDesc()
        + ", showGoToServicesPayment=" + getShowGoToServicesPayment()
        + "}";
  }
}
