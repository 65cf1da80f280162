/*
 * Typed wrapper around one required boolean navigation argument. fromBundle copies the value from
 * a Bundle into the arguments map and rejects a Bundle that lacks the key. The getter, equals,
 * hashCode and toString all read from that map.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Navigation arguments for SelectFavAccountFragment.
 */
public class SelectFavAccountArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static SelectFavAccountArgs fromBundle(@NonNull Bundle bundle) {
    SelectFavAccountArgs __result = new SelectFavAccountArgs();
    // A missing key is an error because the argument has no default value. A present key is stored
    // even when its value is false.
    if (CommonHelpers.bundleHasKey(SelectFavAccountArgs.class,bundle, "fromNoAccounts")) {
      boolean fromNoAccounts;
      fromNoAccounts = bundle.getBoolean("fromNoAccounts");
      __result.arguments.put("fromNoAccounts", fromNoAccounts);
    } else {
      throw new IllegalArgumentException("Required argument \"fromNoAccounts\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean isFromNoAccounts() {
    // Needs the entry that fromBundle puts in; the stored value is a boxed Boolean.
    return (boolean) arguments.get("fromNoAccounts");
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || SelectFavAccountArgs.class != object.getClass()) {
      return false;
    }
    SelectFavAccountArgs that = (SelectFavAccountArgs) object;
    // Key presence is compared first, then the value.
    if (arguments.containsKey("fromNoAccounts") != that.arguments.containsKey("fromNoAccounts")) {
      return false;
    }
    if (isFromNoAccounts() != that.isFromNoAccounts()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Gives 31 when the flag is false and 32 when it is true.
    result = 31 * result + (isFromNoAccounts() ? 1 : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "SelectFavAccountFragmentArgs{"
        + "fromNoAccounts=" + isFromNoAccounts()
        + "}";
  }
}
