/*
 * Holds one navigation action from the user-credentials screen to the error screen, with its
 * arguments kept in a public map. The constructor puts in only the message; any other key exists
 * only if it is added to the map directly. getArguments turns the keys that are present into a
 * Bundle. The getters, equals, hashCode and toString all read that one map plus the constant
 * action id, so equality means the same destination and the same arguments.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ar.bramevan.virtualWallet.R;

import java.util.HashMap;

public class ActionUserCredentialsSimpleFragmentToErrorFragment implements NavDirections {
  /**
   * Argument names map to values here. A key stored with null is kept apart from a missing key by
   * the containsKey checks, although get returns null for both.
   */
  public final HashMap arguments = new HashMap();

  // the second argument only selects this constructor and is not used
  @SuppressWarnings("unchecked")
  public ActionUserCredentialsSimpleFragmentToErrorFragment(String message, UserCredentialsSimpleDirectionsAccess access) {
    // The key is stored even when message is null, so it counts as present.
    this.arguments.put("message", message);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    // Only present keys are copied, each under its own name; absent keys get no default entry, so
    // a freshly built instance yields a Bundle with just "message".
    Bundle __result = new Bundle();
    if (arguments.containsKey("message")) {
      String message = (String) arguments.get("message");
      __result.putString("message", message);
    }
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __result.putString("title", title);
    }
    if (arguments.containsKey("icon")) {
      // Unboxing the cast value throws NullPointerException if the key exists with a null value.
      int icon = (int) arguments.get("icon");
      __result.putInt("icon", icon);
    }
    if (arguments.containsKey("buttonText")) {
      int buttonText = (int) arguments.get("buttonText");
      __result.putInt("buttonText", buttonText);
    }
    if (arguments.containsKey("finishOnClose")) {
      boolean finishOnClose = (boolean) arguments.get("finishOnClose");
      __result.putBoolean("finishOnClose", finishOnClose);
    }
    if (arguments.containsKey("fromEcommerce")) {
      boolean fromEcommerce = (boolean) arguments.get("fromEcommerce");
      __result.putBoolean("fromEcommerce", fromEcommerce);
    }
    if (arguments.containsKey("qrEcomModoCallback")) {
      String qrEcomModoCallback = (String) arguments.get("qrEcomModoCallback");
      __result.putString("qrEcomModoCallback", qrEcomModoCallback);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_userCredentialsSimpleFragment_to_errorFragment;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getMessage() {
    return (String) arguments.get("message");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getTitle() {
    return (String) arguments.get("title");
  }

  @SuppressWarnings("unchecked")
  public int getIcon() {
    // Casting the map value to int unboxes it, so an absent or null "icon" throws
    // NullPointerException; equals and hashCode guard each such call with containsKey.
    return (int) arguments.get("icon");
  }

  @SuppressWarnings("unchecked")
  public int getButtonText() {
    return (int) arguments.get("buttonText");
  }

  @SuppressWarnings("unchecked")
  public boolean isFinishOnClose() {
    return (boolean) arguments.get("finishOnClose");
  }

  @SuppressWarnings("unchecked")
  public boolean isFromEcommerce() {
    return (boolean) arguments.get("fromEcommerce");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getQrEcomModoCallback() {
    return (String) arguments.get("qrEcomModoCallback");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionUserCredentialsSimpleFragmentToErrorFragment that = (ActionUserCredentialsSimpleFragmentToErrorFragment) object;
    // Key presence is checked first, since a missing key and a null-valued key both make the
    // getter return null.
    if (arguments.containsKey("message") != that.arguments.containsKey("message")) {
      return false;
    }
    if (getMessage() != null ? !getMessage().equals(that.getMessage()) : that.getMessage() != null) {
      return false;
    }
    if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (arguments.containsKey("icon") != that.arguments.containsKey("icon")) {
      return false;
    }
    // The getter runs only after presence is confirmed, so an absent primitive key is never
    // unboxed.
    if (arguments.containsKey("icon") && getIcon() != that.getIcon()) {
      return false;
    }
    if (arguments.containsKey("buttonText") != that.arguments.containsKey("buttonText")) {
      return false;
    }
    if (arguments.containsKey("buttonText") && getButtonText() != that.getButtonText()) {
      return false;
    }
    if (arguments.containsKey("finishOnClose") != that.arguments.containsKey("finishOnClose")) {
      return false;
    }
    if (arguments.containsKey("finishOnClose") && isFinishOnClose() != that.isFinishOnClose()) {
      return false;
    }
    if (arguments.containsKey("fromEcommerce") != that.arguments.containsKey("fromEcommerce")) {
      return false;
    }
    if (arguments.containsKey("fromEcommerce") && isFromEcommerce() != that.isFromEcommerce()) {
      return false;
    }
    if (arguments.containsKey("qrEcomModoCallback") != that.arguments.containsKey("qrEcomModoCallback")) {
      return false;
    }
    if (getQrEcomModoCallback() != null ? !getQrEcomModoCallback().equals(that.getQrEcomModoCallback()) : that.getQrEcomModoCallback() != null) {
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
    // Each field is folded in as 31 * result + part, with null, absent and false contributing 0,
    // which keeps equal instances on equal hashes. For message "a" alone this step yields 128, and
    // the title step yields 3968.
    result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (arguments.containsKey("icon") ? getIcon() : 0);
    result = 31 * result + (arguments.containsKey("buttonText") ? getButtonText() : 0);
    result = 31 * result + (arguments.containsKey("finishOnClose") && isFinishOnClose() ? 1 : 0);
    result = 31 * result + (arguments.containsKey("fromEcommerce") && isFromEcommerce() ? 1 : 0);
    result = 31 * result + (getQrEcomModoCallback() != null ? getQrEcomModoCallback().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // The primitive values come from the raw map, so missing ones print as null rather than
    // failing on unboxing.
    return "ActionUserCredentialsSimpleFragmentToErrorFragment(actionId=" + getActionId() + "){"
        + "message=" + getMessage()
        + ", " + "title=" + getTitle()
        + ", " + "icon=" + arguments.get("icon")
        + ", " + "buttonText=" + arguments.get("buttonText")
        + ", " + "finishOnClose=" + arguments.get("finishOnClose")
        + ", " + "fromEcommerce=" + arguments.get("fromEcommerce")
        + ", " + "qrEcomModoCallback=" + getQrEcomModoCallback()
        + "}";
  }
}
