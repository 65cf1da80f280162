/*
 * Reads one required argument, a non-null String under "status", out of a Bundle and keeps it in
 * the arguments map. fromBundle is the only place that fills the map. It throws
 * IllegalArgumentException when the key is missing or holds null, so an object it returns always
 * has a status. getStatus, equals, hashCode and toString all read that stored value.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AutodebitAdvancedSearchFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @NonNull
  @SuppressWarnings("unchecked")
  public static AutodebitAdvancedSearchFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AutodebitAdvancedSearchFragmentArgs __result = new AutodebitAdvancedSearchFragmentArgs();
    // The class loader is set before any value is read, so values stored in the Bundle are
    // restored with the app's own classes.
    bundle.setClassLoader(AutodebitAdvancedSearchFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("status")) {
      String status;
      status = bundle.getString("status");
      // A key that is present but holds null is rejected just like a missing key.
      if (status == null) {
        throw new IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("status", status);
    } else {
      throw new IllegalArgumentException("Required argument \"status\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getStatus() {
    return (String) arguments.get("status");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AutodebitAdvancedSearchFragmentArgs that = (AutodebitAdvancedSearchFragmentArgs) object;
    if (arguments.containsKey("status") != that.arguments.containsKey("status")) {
      return false;
    }
    if (getStatus() != null ? !getStatus().equals(that.getStatus()) : that.getStatus() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A null status adds 0, giving 31; a status "A" gives 31 + "A".hashCode().
    result = 31 * result + (getStatus() != null ? getStatus().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AutodebitAdvancedSearchFragmentArgs{"
        + "status=" + getStatus()
        + "}";
  }
}
