/*
 * Holds navigation arguments for a screen that needs one required string, status, read from a
 * Bundle into a map. fromBundle rejects a missing or null status, and equals, hashCode and
 * toString all go through getStatus.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AutodebitReversaSearchArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static AutodebitReversaSearchArgs fromBundle(@NonNull Bundle bundle) {
    AutodebitReversaSearchArgs __result = new AutodebitReversaSearchArgs();
    // A missing key and a present key holding null both fail with IllegalArgumentException, so
    // every instance built here has a non-null status.
    if (CommonHelpers.bundleHasKey(AutodebitReversaSearchArgs.class, bundle, "status")) {
      String status;
      status = bundle.getString("status");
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

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || AutodebitReversaSearchArgs.class != object.getClass()) {
        return false;
    }
    AutodebitReversaSearchArgs that = (AutodebitReversaSearchArgs) object;
    // Two instances differ if only one has a status entry, even when both getStatus values would
    // be null.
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
    // The hash is seeded with 1, so status "a" hashes to 31 + "a".hashCode() = 31 + 97 = 128, and
    // a null status gives 31.
    result = 31 * result + (getStatus() != null ? getStatus().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return CommonHelpers.newBuilderWithString("AutodebitReversaAdvancedSearchFragmentArgs{")
        .append("status=")
        .append(getStatus())
        .append("}")
        .toString();
  }

}
