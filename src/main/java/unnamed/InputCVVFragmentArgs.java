/*
 * Navigation arguments for the CVV input screen, holding one required boolean, goToPay, in a map;
 * fromBundle fills it, and equals, hashCode and toString are all derived from that single value.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class InputCVVFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @NonNull
  @SuppressWarnings("unchecked")
  public static InputCVVFragmentArgs fromBundle(@NonNull Bundle bundle) {
    InputCVVFragmentArgs __result = new InputCVVFragmentArgs();
    bundle.setClassLoader(InputCVVFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("goToPay")) {
      boolean goToPay;
      goToPay = bundle.getBoolean("goToPay");
      __result.arguments.put("goToPay", goToPay);
    } else {
      // No default value exists, so a bundle without goToPay fails here instead of producing args
      // with an empty map.
      throw new IllegalArgumentException("Required argument \"goToPay\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public boolean getGoToPay() {
    // Unboxing a missing entry throws NullPointerException, so this is only valid on instances
    // filled by fromBundle.
    return (boolean) arguments.get("goToPay");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || InputCVVFragmentArgs.class != object.getClass()) {
        return false;
    }
    InputCVVFragmentArgs that = (InputCVVFragmentArgs) object;
    if (arguments.containsKey("goToPay") != that.arguments.containsKey("goToPay")) {
      return false;
    }
    if (getGoToPay() != that.getGoToPay()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starting from 1, the hash is 31 * 1 + 1 = 32 for true and 31 * 1 + 0 = 31 for false.
    result = 31 * result + (getGoToPay() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "InputCVVFragmentArgs{"
        + "goToPay=" + getGoToPay()
        + "}";
  }
}
