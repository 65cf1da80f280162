/*
 * Describes one navigation action to an error screen and the arguments that travel with it. The
 * constructor stores only the message; the other keys (title, icon, buttonText, finishOnClose,
 * fromEcommerce, qrEcomModoCallback) exist only if other code puts them into the public map.
 * getArguments copies the keys that are present into a Bundle, and getActionId names the action.
 * Two instances are equal when they hold the same keys, the same values and the same action id.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ar.bramevan.virtualWallet.R;

import java.util.HashMap;

public class ActionUserCredentialsToErrorFragment2 implements NavDirections {
  /**
   * Raw map from argument name to value. Each getter casts the value back, so a key must hold the
   * type its getter expects (String, int or boolean), or the getter throws ClassCastException.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ActionUserCredentialsToErrorFragment2(String message) {
    // The message is stored even when null, so its key still counts as present and getArguments
    // writes a null string for it.
    this.arguments.put("message", message);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // A key is copied only when it is present in the map, so the receiving screen sees an absent
    // key as missing rather than as a default value.
    if (arguments.containsKey("message")) {
      String message = (String) arguments.get("message");
      __result.putString("message", message);
    }
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __result.putString("title", title);
    }
    if (arguments.containsKey("icon")) {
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
    return R.id.action_userCredentialsSimpleFragment_to_errorFragment2;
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
    // Requires the icon key to be present with a non-null value, because get returns null for a
    // missing key and unboxing null throws NullPointerException; the other int and boolean getters
    // have the same rule.
    return (int) arguments.get("icon");
  }

  @SuppressWarnings("unchecked")
  public int getButtonText() {
    return (int) arguments.get("buttonText");
  }

  @SuppressWarnings("unchecked")
  public boolean getFinishOnClose() {
    return (boolean) arguments.get("finishOnClose");
  }

  @SuppressWarnings("unchecked")
  public boolean getFromEcommerce() {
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
    if (object == null || ActionUserCredentialsToErrorFragment2.class != object.getClass()) {
        return false;
    }
    ActionUserCredentialsToErrorFragment2 that = (ActionUserCredentialsToErrorFragment2) object;
    // Presence is compared before value, so a message that was put as null differs from a missing
    // message key, even though getMessage returns null for both.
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
    // The values are compared only when both sides hold the key; the check just above has already
    // ruled out a difference in presence.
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
    if (arguments.containsKey("finishOnClose") && getFinishOnClose() != that.getFinishOnClose()) {
      return false;
    }
    if (arguments.containsKey("fromEcommerce") != that.arguments.containsKey("fromEcommerce")) {
      return false;
    }
    if (arguments.containsKey("fromEcommerce") && getFromEcommerce() != that.getFromEcommerce()) {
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
    // Absent keys and null strings both add 0, so they hash alike, while equals still tells them
    // apart. Example: message "a" (hash 97) gives 31 * 1 + 97 = 128, then an absent title gives
    // 128 * 31 + 0 = 3968.
    result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (arguments.containsKey("icon") ? getIcon() : 0);
    result = 31 * result + (arguments.containsKey("buttonText") ? getButtonText() : 0);
    // Adds 1 only when the key is present and its value is true, so an absent key and false hash
    // the same.
    result = 31 * result + (arguments.containsKey("finishOnClose") && getFinishOnClose() ? 1 : 0);
    result = 31 * result + (arguments.containsKey("fromEcommerce") && getFromEcommerce() ? 1 : 0);
    result = 31 * result + (getQrEcomModoCallback() != null ? getQrEcomModoCallback().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // The int and boolean entries are read straight from the map, so absent ones print as null
    // instead of throwing as their getters would.
    return "ActionUserCredentialsSimpleFragmentToErrorFragment2(actionId=" + getActionId() + "){"
        + "message=" + getMessage()
        + ", title=" + getTitle()
        + ", icon=" + arguments.get("icon")
        + ", buttonText=" + arguments.get("buttonText")
        + ", finishOnClose=" + arguments.get("finishOnClose")
        + ", fromEcommerce=" + arguments.get("fromEcommerce")
        + ", qrEcomModoCallback=" + getQrEcomModoCallback()
        + "}";
  }
}
