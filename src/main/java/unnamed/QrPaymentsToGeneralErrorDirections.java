/*
 * Carries the navigation action from the QR payments screen to a general error screen, with up to
 * seven arguments kept in one map under fixed keys. The constructor stores only message, which may
 * be null; getArguments copies each present key into a Bundle with its matching type, and the
 * getters read the map back. equals, hashCode and toString walk the same key set, so objects with
 * the same keys and values match.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ar.bramevan.virtualWallet.R;

import java.util.HashMap;

public class QrPaymentsToGeneralErrorDirections implements NavDirections {
  /**
   * Values are stored as objects: strings for message, title and qrEcomModoCallback, Integer for
   * icon and buttonText, Boolean for finishOnClose and fromEcommerce; the casts in the getters
   * rely on this.
   */
  public final HashMap arguments = new HashMap();

  public QrPaymentsToGeneralErrorDirections(@Nullable String message, QrPaymentsDirectionsMarker marker) {
    // Stored even when null, so the key is present and getArguments writes a null string for it.
    this.arguments.put("message", message);
  }

  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public Bundle getArguments() {
    // Each key is checked with containsKey rather than by value, so a key mapped to null is still
    // written while an absent key is left out.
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
      // Unboxes the Integer, so a key present with a null value would throw NullPointerException
      // here.
      int icon = (Integer) arguments.get("icon");
      __result.putInt("icon", icon);
    }
    if (arguments.containsKey("buttonText")) {
      int buttonText = (Integer) arguments.get("buttonText");
      __result.putInt("buttonText", buttonText);
    }
    if (arguments.containsKey("finishOnClose")) {
      boolean finishOnClose = (Boolean) arguments.get("finishOnClose");
      __result.putBoolean("finishOnClose", finishOnClose);
    }
    if (arguments.containsKey("fromEcommerce")) {
      boolean fromEcommerce = (Boolean) arguments.get("fromEcommerce");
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
    return R.id.action_qr_paymentsFragment_to_generalErrorFragment;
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
    // Unboxing an absent key's null throws NullPointerException, so read this only when the icon
    // key is present; the same holds for the other three primitive getters.
    return (Integer) arguments.get("icon");
  }

  @SuppressWarnings("unchecked")
  public int getButtonText() {
    return (Integer) arguments.get("buttonText");
  }

  @SuppressWarnings("unchecked")
  public boolean isFinishOnClose() {
    return (Boolean) arguments.get("finishOnClose");
  }

  @SuppressWarnings("unchecked")
  public boolean isFromEcommerce() {
    return (Boolean) arguments.get("fromEcommerce");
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
      QrPaymentsToGeneralErrorDirections that = (QrPaymentsToGeneralErrorDirections) object;
      // For two objects built with message "x", both message checks pass and each later key is
      // absent on both sides, so equality rests on the action id.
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
      // Reached even when both sides lack "icon", so the primitive getters are only read when
      // their keys are present.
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
    // Reads every getter; the primitive ones are only read when their keys are present, as in
    // equals.
    int result = 1;
    // Int arithmetic wraps on overflow, so the result can be negative; equal objects still get
    // equal values because each step reads the same keys and values.
    result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (arguments.containsKey("icon") ? getIcon() : 0);
    result = 31 * result + (arguments.containsKey("buttonText") ? getButtonText() : 0);
    // Booleans add 1 for true and 0 for false or absent, so an absent flag and a false flag hash
    // alike while equals still tells them apart by key presence.
    result = 31 * result + (arguments.containsKey("finishOnClose") && isFinishOnClose() ? 1 : 0);
    result = 31 * result + (arguments.containsKey("fromEcommerce") && isFromEcommerce() ? 1 : 0);
    result = 31 * result + (getQrEcomModoCallback() != null ? getQrEcomModoCallback().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // Reads the primitive values from the map directly, so missing keys print as null.
    return "ActionQrPaymentsFragmentToGeneralErrorFragment(actionId=" + getActionId() + "){"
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
