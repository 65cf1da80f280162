/*
 * Describes one navigation action and its arguments, kept in a map by string key. The constructor
 * stores "message", and setTitle adds "title" and returns the same instance so calls can be
 * chained before navigating. getArguments copies every present key into a Bundle using the put
 * method for its type, and getActionId gives the action resource id paired with that Bundle.
 * equals, hashCode and toString cover seven keys plus the action id, comparing presence as well as
 * value.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ar.bramevan.virtualWallet.R;

import java.util.HashMap;

public class ActionSelectFavAccountToGeneralErrorFragment implements NavDirections {
  /**
   * Raw map from key name to boxed value; a key put with null still counts as present.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ActionSelectFavAccountToGeneralErrorFragment(
      @Nullable String message){
    // message is stored even when null, so it is always present in the Bundle and in equals.
    this.arguments.put("message", message);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public ActionSelectFavAccountToGeneralErrorFragment setTitle(@Nullable String title) {
    // Overwrites any earlier title. Passing null still marks the key present, so new
    // ActionSelectFavAccountToGeneralErrorFragment("m").setTitle(null) produces a Bundle with
    // "message" = "m" and "title" = null.
    this.arguments.put("title", title);
    return this;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    // Keys are checked one at a time and only present ones are copied, so a key never put is
    // simply absent from the Bundle.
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
    // fromEcommerce and qrEcomModoCallback follow the same rule and are copied as boolean and
    // String only when present.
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
    // Constant for the class, so the action-id check in equals never separates two instances that
    // already passed the class check.
    return R.id.action_selectFavAccount_to_generalErrorFragment;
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
  public int getIcon() {
    return (int) arguments.get("icon");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getMessage() {
    return (String) arguments.get("message");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getQrEcomModoCallback() {
    return (String) arguments.get("qrEcomModoCallback");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getTitle() {
    return (String) arguments.get("title");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // Exact class comparison, so an instance of a subclass is never equal to an instance of this
    // class.
    if (object == null || ActionSelectFavAccountToGeneralErrorFragment.class != object.getClass()) {
        return false;
    }
    ActionSelectFavAccountToGeneralErrorFragment that = (ActionSelectFavAccountToGeneralErrorFragment) object;
    // Each key is compared by presence first and then by value, so an absent key and a key stored
    // with null are not equal.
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
    // Booleans are unboxed only when present on this side, which after the presence check means on
    // both.
    if (arguments.containsKey("fromEcommerce") && isFromEcommerce() != that.isFromEcommerce()) {
      return false;
    }
    if (arguments.containsKey("qrEcomModoCallback") != that.arguments.containsKey("qrEcomModoCallback")) {
      return false;
    }
    // String values compare with equals, and two nulls count as a match.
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
    // The same 31-multiply scheme runs over eight steps. Null or absent values add 0, and the sum
    // wraps on int overflow.
    result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (arguments.containsKey("icon") ? getIcon() : 0);
    result = 31 * result + (arguments.containsKey("buttonText") ? getButtonText() : 0);
    result = 31 * result + (arguments.containsKey("finishOnClose") && isFinishOnClose() ? 1 : 0);
    // Booleans add 1 only when present and true, so absent and false hash alike while equals still
    // tells them apart. Equal instances therefore still get equal hashes.
    result = 31 * result + (arguments.containsKey("fromEcommerce") && isFromEcommerce() ? 1 : 0);
    result = 31 * result + (getQrEcomModoCallback() != null ? getQrEcomModoCallback().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // Primitive keys print from the raw map, so an absent key shows as null rather than being
    // unboxed.
    return "ActionSelectFavAccountToGeneralErrorFragment(actionId=" + getActionId() + "){"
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
