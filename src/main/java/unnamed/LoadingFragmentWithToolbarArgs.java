/*
 * Navigation arguments for a loading screen, kept in a map. fromBundle copies a required non-null
 * title and an optional message out of a Bundle, and the getters cast the map entries back to
 * String. equals, hashCode and toString all read through the getters.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LoadingFragmentWithToolbarArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static LoadingFragmentWithToolbarArgs fromBundle(@NonNull Bundle bundle) {
    LoadingFragmentWithToolbarArgs __result = new LoadingFragmentWithToolbarArgs();
    // A missing title and a null title both throw IllegalArgumentException, so any instance built
    // by fromBundle holds a non-null title.
    if (CommonHelpers.bundleHasKey(LoadingFragmentWithToolbarArgs.class, bundle, "title")) {
      String title;
      title = bundle.getString("title");
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("title", title);
    } else {
      throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }
    // The message is stored even when it is null, which keeps the key present; equals treats that
    // as different from an absent message.
    if (bundle.containsKey("message")) {
      String message;
      message = bundle.getString("message");
      __result.arguments.put("message", message);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getMessage() {
    // Returns null both when the key is absent and when it was stored as null.
    return (String)arguments.get("message");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTitle() {
    return (String)arguments.get("title");
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || LoadingFragmentWithToolbarArgs.class != object.getClass()) {
        return false;
    }
    LoadingFragmentWithToolbarArgs that = (LoadingFragmentWithToolbarArgs) object;
    if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    // Key presence is checked on its own because getMessage gives null in both cases; for example,
    // one instance with a stored null message and one with no message key are not equal.
    if (arguments.containsKey("message") != that.arguments.containsKey("message")) {
      return false;
    }
    if (getMessage() != null ? !getMessage().equals(that.getMessage()) : that.getMessage() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Key presence is ignored here, so those two unequal instances get the same hash, which the
    // hashCode contract allows.
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LoadingFragmentWithToolbarArgs{"
        + "title=" + getTitle()
        + ", message=" + getMessage()
        + "}";
  }
}
