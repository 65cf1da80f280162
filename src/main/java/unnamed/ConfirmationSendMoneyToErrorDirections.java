/*
 * Describes one navigation action, which getActionId resolves to
 * R.id.action_confirmationSendMoneyFragment_to_errorFragment2, along with its arguments held in
 * the public arguments map. The constructor stores only the message. Title, icon, buttonText,
 * finishOnClose, fromEcommerce and qrEcomModoCallback are present only when other code puts them
 * into the map. getArguments copies each present key into a Bundle for the navigation library.
 * equals, hashCode and toString read the same seven keys, so two instances with matching arguments
 * and the same class compare equal.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ar.bramevan.virtualWallet.R;

import java.util.HashMap;

public class ConfirmationSendMoneyToErrorDirections implements NavDirections {
  /**
   * Keys are the argument names that getArguments writes. Values must be String for message, title
   * and qrEcomModoCallback, Integer for icon and buttonText, and Boolean for finishOnClose and
   * fromEcommerce, or the casts in the getters and getArguments throw ClassCastException.
   */
  public final HashMap arguments = new HashMap();

  /**
   * A null message is still stored under a present key, so getArguments then writes a null string
   * under message instead of leaving the key out.
   */
  public ConfirmationSendMoneyToErrorDirections(String message, DirectionsAccessMarker marker) {
    this.arguments.put("message", message);
  }

  /**
   * Unboxing a missing key throws NullPointerException. The same applies to the icon,
   * finishOnClose and fromEcommerce getters. equals, hashCode and toString read those four keys
   * from arguments directly, so they also work when the keys are absent.
   */
  public int getButtonText() {
    return (Integer) arguments.get("buttonText");
  }

  public boolean getFinishOnClose() {
    return (Boolean) arguments.get("finishOnClose");
  }

  public boolean getFromEcommerce() {
    return (Boolean) arguments.get("fromEcommerce");
  }

  public int getIcon() {
    return (Integer) arguments.get("icon");
  }

  @Nullable
  public String getMessage() {
    return (String) arguments.get("message");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || ConfirmationSendMoneyToErrorDirections.class != object.getClass()) {
      return false;
    }

    ConfirmationSendMoneyToErrorDirections that = (ConfirmationSendMoneyToErrorDirections) object;

    // Key presence is compared before the value. For example, a map holding title mapped to null
    // is not equal to one with no title key, even though getTitle returns null for both.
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
    // getActionId returns a constant and the class check above requires the exact same class, so
    // this comparison cannot tell two instances apart.
    if (getActionId() != that.getActionId()) {
      return false;
    }
    return true;
  }

  @Nullable
  public String getQrEcomModoCallback() {
    return (String) arguments.get("qrEcomModoCallback");
  }

  @Nullable
  public String getTitle() {
    return (String) arguments.get("title");
  }

  @Override
  public int hashCode() {
    // Folds the same keys as equals, in the same order, with a multiplier of 31. Absent and null
    // values both add 0, and the two flags add 1 only when they hold Boolean.TRUE, so instances
    // that equals accepts get equal hashes. For example, a lone message "a" makes the first step
    // 31 * 1 + 97 = 128, and each later step multiplies by 31, the last one adding the action id.
    int result = 1;
    result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (arguments.get("icon") != null ? arguments.get("icon").hashCode() : 0);
    result = 31 * result + (arguments.get("buttonText") != null ? arguments.get("buttonText").hashCode() : 0);
    result = 31 * result + (Boolean.TRUE.equals(arguments.get("finishOnClose")) ? 1 : 0);
    result = 31 * result + (Boolean.TRUE.equals(arguments.get("fromEcommerce")) ? 1 : 0);
    result = 31 * result + (getQrEcomModoCallback() != null ? getQrEcomModoCallback().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @NonNull
  @Override
  public String toString() {
    return "ActionConfirmationSendMoneyFragmentToErrorFragment2("
        + "actionId=" + getActionId()
        + "){"
        + "message=" + getMessage()
        + ", title=" + getTitle()
        + ", icon=" + arguments.get("icon")
        + ", buttonText=" + arguments.get("buttonText")
        + ", finishOnClose=" + arguments.get("finishOnClose")
        + ", fromEcommerce=" + arguments.get("fromEcommerce")
        + ", qrEcomModoCallback=" + getQrEcomModoCallback()
        + "}";
  }

  @Override
  public int getActionId() {
    return R.id.action_confirmationSendMoneyFragment_to_errorFragment2;
  }

  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public Bundle getArguments() {
    // Only keys present in the map are written, so an absent argument stays absent in the Bundle
    // rather than becoming a default. A present icon, buttonText, finishOnClose or fromEcommerce
    // key that maps to null throws NullPointerException when unboxed.
    Bundle result = new Bundle();
    if (arguments.containsKey("message")) {
      String message = (String) arguments.get("message");
      result.putString("message", message);
    }
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      result.putString("title", title);
    }
    if (arguments.containsKey("icon")) {
      int icon = (Integer) arguments.get("icon");
      result.putInt("icon", icon);
    }
    if (arguments.containsKey("buttonText")) {
      int buttonText = (Integer) arguments.get("buttonText");
      result.putInt("buttonText", buttonText);
    }
    if (arguments.containsKey("finishOnClose")) {
      boolean finishOnClose = (Boolean) arguments.get("finishOnClose");
      result.putBoolean("finishOnClose", finishOnClose);
    }
    if (arguments.containsKey("fromEcommerce")) {
      boolean fromEcommerce = (Boolean) arguments.get("fromEcommerce");
      result.putBoolean("fromEcommerce", fromEcommerce);
    }
    if (arguments.containsKey("qrEcomModoCallback")) {
      String qrEcomModoCallback = (String) arguments.get("qrEcomModoCallback");
      result.putString("qrEcomModoCallback", qrEcomModoCallback);
    }
    return result;
  }
}
