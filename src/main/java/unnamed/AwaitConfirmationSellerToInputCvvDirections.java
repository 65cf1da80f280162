/*
 * Builds the arguments for the navigation action returned by getActionId. The constructor sets
 * message, and the chained setters add title, icon and buttonText. The flags and the callback
 * string have getters but no setters, so they take part only when a caller puts them into the
 * public map directly. getArguments copies only the keys that are present into a Bundle, and
 * equals and hashCode compare key presence before comparing values.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ar.bramevan.virtualWallet.R;

import java.util.HashMap;

public class AwaitConfirmationSellerToInputCvvDirections implements NavDirections {
  /**
   * A key set to null, such as message or title, still counts as present and is written to the
   * Bundle as a null string.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public AwaitConfirmationSellerToInputCvvDirections(@Nullable String message, QrPaymentAnnulmentDirectionsMarker marker) {
    // message is stored even when it is null, so this key is always present.
    this.arguments.put("message", message);
  }

  @NonNull
  public AwaitConfirmationSellerToInputCvvDirections setTitle(@Nullable String title) {
    // Each setter overwrites any earlier value and returns this, so calls can be chained.
    this.arguments.put("title", title);
    return this;
  }

  @NonNull
  public AwaitConfirmationSellerToInputCvvDirections setIcon(int icon) {
    this.arguments.put("icon", icon);
    return this;
  }

  @NonNull
  public AwaitConfirmationSellerToInputCvvDirections setButtonText(int buttonText) {
    this.arguments.put("buttonText", buttonText);
    return this;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // Each block copies a key only if it is present, so an unset icon or flag is left out of the
    // Bundle instead of being written as 0 or false.
    if (arguments.containsKey("message")) {
      String message = (String) arguments.get("message");
      __result.putString("message", message);
    }
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __result.putString("title", title);
    }
    if (arguments.containsKey("icon")) {
      // The cast expects the Integer stored by setIcon. A value of another type under this key
      // throws ClassCastException.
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
    return R.id.action_qrPaymentAnnulmentDetailFragment_to_generalErrorFragment;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getMessage() {
    // The String getters return null both when the key is absent and when it was set to null.
    // equals tells these two cases apart by checking containsKey first.
    return (String) arguments.get("message");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getTitle() {
    return (String) arguments.get("title");
  }

  @SuppressWarnings("unchecked")
  public int getIcon() {
    // These four getters unbox, so they throw NullPointerException when their key is absent.
    // equals, hashCode and toString call them only when their key is present.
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
  @SuppressWarnings("RestrictedApi")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object != null && AwaitConfirmationSellerToInputCvvDirections.class == object.getClass()) {
      AwaitConfirmationSellerToInputCvvDirections that = (AwaitConfirmationSellerToInputCvvDirections) object;
      if (arguments.containsKey("message") != that.arguments.containsKey("message")) {
        return false;
      }
      if (getMessage() != null ? !getMessage().equals(that.getMessage()) : that.getMessage() != null) {
        return false;
      }
      // Example: after a.setTitle(null), with b never given a title, both getTitle calls return
      // null, yet the instances are unequal because only a has the key.
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      }
      // Once the presence check passes, both sides agree on whether the key exists, so the guard
      // on the next line only needs to test this instance.
      if (arguments.containsKey("icon") != that.arguments.containsKey("icon")) {
        return false;
      }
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
    return false;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Absent keys and null values both add 0, so an absent icon and an icon set to 0 hash the
    // same. Equal objects still always get equal hashes.
    result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (arguments.containsKey("icon") ? getIcon() : 0);
    result = 31 * result + (arguments.containsKey("buttonText") ? getButtonText() : 0);
    // A boolean flag adds 1 only when it is present and true. An absent flag and a flag set to
    // false both add 0.
    result = 31 * result + (arguments.containsKey("finishOnClose") && isFinishOnClose() ? 1 : 0);
    result = 31 * result + (arguments.containsKey("fromEcommerce") && isFromEcommerce() ? 1 : 0);
    result = 31 * result + (getQrEcomModoCallback() != null ? getQrEcomModoCallback().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // toString reads the raw map values, so an absent icon or flag prints as null instead of
    // throwing from a getter.
    return "ActionQrPaymentAnnulmentDetailFragmentToGeneralErrorFragment(actionId=" + getActionId() + "){"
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
