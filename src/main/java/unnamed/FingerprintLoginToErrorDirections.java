/*
 * NavDirections for action R.id.action_fingerprintLoginSimpleFragment_to_errorFragment2, with up
 * to seven named arguments kept in a HashMap. The constructor seeds the message. getArguments
 * copies whichever keys are present into a Bundle, and the typed getters read the same map.
 * equals, hashCode and toString all depend on that map and the action id.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ar.bramevan.virtualWallet.R;

import java.util.HashMap;

public class FingerprintLoginToErrorDirections implements NavDirections {
  /**
   * Raw map from argument name to boxed value. A key's presence matters to getArguments and
   * equals, not just its value, so a key put with null differs from one never put.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public FingerprintLoginToErrorDirections(String message) {
    // The message is put here even when it is null, so containsKey("message") holds for every
    // instance built by this constructor.
    this.arguments.put("message", message);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    // Each key is copied only when present, so an absent key is left out of the Bundle rather than
    // being written as null, zero or false.
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("message")) {
      String message = (String) arguments.get("message");
      __outBundle.putString("message", message);
    }
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __outBundle.putString("title", title);
    }
    if (arguments.containsKey("icon")) {
      // The cast unboxes an Integer. The containsKey guard keeps absent keys away from it, but a
      // key stored with a null value would throw NullPointerException here.
      int icon = (int) arguments.get("icon");
      __outBundle.putInt("icon", icon);
    }
    if (arguments.containsKey("buttonText")) {
      int buttonText = (int) arguments.get("buttonText");
      __outBundle.putInt("buttonText", buttonText);
    }
    if (arguments.containsKey("finishOnClose")) {
      boolean finishOnClose = (boolean) arguments.get("finishOnClose");
      __outBundle.putBoolean("finishOnClose", finishOnClose);
    }
    if (arguments.containsKey("fromEcommerce")) {
      boolean fromEcommerce = (boolean) arguments.get("fromEcommerce");
      __outBundle.putBoolean("fromEcommerce", fromEcommerce);
    }
    if (arguments.containsKey("qrEcomModoCallback")) {
      String qrEcomModoCallback = (String) arguments.get("qrEcomModoCallback");
      __outBundle.putString("qrEcomModoCallback", qrEcomModoCallback);
    }
    return __outBundle;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int getActionId() {
    // The same constant for every instance; equals and hashCode also include it.
    return R.id.action_fingerprintLoginSimpleFragment_to_errorFragment2;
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

  /**
   * Precondition: icon must be present, because unboxing the null that HashMap.get returns for a
   * missing key throws NullPointerException. The same holds for buttonText, finishOnClose and
   * fromEcommerce.
   */
  @SuppressWarnings("unchecked")
  public int getIcon() {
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
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    FingerprintLoginToErrorDirections that = (FingerprintLoginToErrorDirections) object;
    // Each argument is compared in two steps: first presence, so absent and present-with-null
    // differ, then the value with a null-safe equals.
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
    // Boxed values are compared straight from the map rather than through getIcon, so an absent
    // key is never unboxed.
    if (arguments.get("icon") != null ? !arguments.get("icon").equals(that.arguments.get("icon")) : that.arguments.get("icon") != null) {
      return false;
    }
    if (arguments.containsKey("buttonText") != that.arguments.containsKey("buttonText")) {
      return false;
    }
    if (arguments.get("buttonText") != null ? !arguments.get("buttonText").equals(that.arguments.get("buttonText")) : that.arguments.get("buttonText") != null) {
      return false;
    }
    if (arguments.containsKey("finishOnClose") != that.arguments.containsKey("finishOnClose")) {
      return false;
    }
    if (arguments.get("finishOnClose") != null ? !arguments.get("finishOnClose").equals(that.arguments.get("finishOnClose")) : that.arguments.get("finishOnClose") != null) {
      return false;
    }
    if (arguments.containsKey("fromEcommerce") != that.arguments.containsKey("fromEcommerce")) {
      return false;
    }
    if (arguments.get("fromEcommerce") != null ? !arguments.get("fromEcommerce").equals(that.arguments.get("fromEcommerce")) : that.arguments.get("fromEcommerce") != null) {
      return false;
    }
    if (arguments.containsKey("qrEcomModoCallback") != that.arguments.containsKey("qrEcomModoCallback")) {
      return false;
    }
    if (getQrEcomModoCallback() != null ? !getQrEcomModoCallback().equals(that.getQrEcomModoCallback()) : that.getQrEcomModoCallback() != null) {
      return false;
    }
    // Two instances of this class share the same constant action id, so this check never decides
    // the result on its own.
    if (getActionId() != that.getActionId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Fields are folded in the same order as equals, using 31 as the multiplier. For example,
    // message "x" (hash 120) gives 31*1+120 = 151 before the title step. Absent and null values
    // both contribute 0.
    result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (arguments.get("icon") != null ? arguments.get("icon").hashCode() : 0);
    result = 31 * result + (arguments.get("buttonText") != null ? arguments.get("buttonText").hashCode() : 0);
    // Adds 1 only for TRUE, so false and a missing key hash alike.
    result = 31 * result + (Boolean.TRUE.equals(arguments.get("finishOnClose")) ? 1 : 0);
    result = 31 * result + (Boolean.TRUE.equals(arguments.get("fromEcommerce")) ? 1 : 0);
    result = 31 * result + (getQrEcomModoCallback() != null ? getQrEcomModoCallback().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // Absent keys print as null because HashMap.get returns null for them.
    return "ActionFingerprintLoginSimpleFragmentToErrorFragment2(actionId=" + getActionId() + "){"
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
