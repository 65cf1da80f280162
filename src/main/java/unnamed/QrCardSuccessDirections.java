/*
 * Navigation action to the card-success screen that keeps its arguments in a map. The constructor
 * fills message, title, cardNumber, virtualCardQR and fromAction; getArguments copies each present
 * key into a Bundle, and the getters, equals, hashCode and toString all read the same map. The
 * constructor never stores icon or finishOnClose, so they appear only if other code puts them into
 * the public map. The action id is one fixed resource id.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class QrCardSuccessDirections implements NavDirections {
  public final HashMap arguments = new HashMap();

  /**
   * title and cardNumber must be non-null or IllegalArgumentException is thrown, after message is
   * already stored; message and virtualCardQR may be null and are stored as null entries, so their
   * keys still count as present.
   */
  @SuppressWarnings("unchecked")
  public QrCardSuccessDirections(@Nullable String message, @NonNull String title, @NonNull String cardNumber,
      @Nullable String virtualCardQR, int fromAction) {
    this.arguments.put("message", message);
    if (title == null) {
      throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("title", title);
    if (cardNumber == null) {
      throw new IllegalArgumentException("Argument \"cardNumber\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("cardNumber", cardNumber);
    this.arguments.put("virtualCardQR", virtualCardQR);
    // fromAction is boxed to an Integer; getFromAction unboxes it without a presence check, so the
    // constructor storing it is what keeps that getter from throwing.
    this.arguments.put("fromAction", fromAction);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  @Override
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    // Presence is tested with containsKey, so a key mapped to null still yields a Bundle entry
    // holding null.
    if (arguments.containsKey("message")) {
      String message = (String) arguments.get("message");
      __outBundle.putString("message", message);
    }
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __outBundle.putString("title", title);
    }
    // The casts to int and boolean unbox the stored value, so these entries are read only after
    // containsKey confirms them.
    if (arguments.containsKey("icon")) {
      int icon = (int) arguments.get("icon");
      __outBundle.putInt("icon", icon);
    }
    if (arguments.containsKey("finishOnClose")) {
      boolean finishOnClose = (boolean) arguments.get("finishOnClose");
      __outBundle.putBoolean("finishOnClose", finishOnClose);
    }
    if (arguments.containsKey("cardNumber")) {
      String cardNumber = (String) arguments.get("cardNumber");
      __outBundle.putString("cardNumber", cardNumber);
    }
    if (arguments.containsKey("virtualCardQR")) {
      String virtualCardQR = (String) arguments.get("virtualCardQR");
      __outBundle.putString("virtualCardQR", virtualCardQR);
    }
    if (arguments.containsKey("fromAction")) {
      int fromAction = (int) arguments.get("fromAction");
      __outBundle.putInt("fromAction", fromAction);
    }
    return __outBundle;
  }

  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    QrCardSuccessDirections that = (QrCardSuccessDirections) object;
    // Each argument is compared in two steps: whether both maps contain the key, then the values,
    // with null equal only to null.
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
    // icon and finishOnClose values are compared only when present, because their getters would
    // throw on a missing key.
    if (arguments.containsKey("icon") && getIcon() != that.getIcon()) {
      return false;
    }
    if (arguments.containsKey("finishOnClose") != that.arguments.containsKey("finishOnClose")) {
      return false;
    }
    if (arguments.containsKey("finishOnClose") && isFinishOnClose() != that.isFinishOnClose()) {
      return false;
    }
    if (arguments.containsKey("cardNumber") != that.arguments.containsKey("cardNumber")) {
      return false;
    }
    if (getCardNumber() != null ? !getCardNumber().equals(that.getCardNumber()) : that.getCardNumber() != null) {
      return false;
    }
    if (arguments.containsKey("virtualCardQR") != that.arguments.containsKey("virtualCardQR")) {
      return false;
    }
    if (getVirtualCardQR() != null ? !getVirtualCardQR().equals(that.getVirtualCardQR()) : that.getVirtualCardQR() != null) {
      return false;
    }
    if (arguments.containsKey("fromAction") != that.arguments.containsKey("fromAction")) {
      return false;
    }
    if (getFromAction() != that.getFromAction()) {
      return false;
    }
    // getActionId returns the same constant for every instance, so this check never fails between
    // two objects of this class.
    if (getActionId() != that.getActionId()) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    // Each field folds in as 31 times the running result plus its hash: from 1, a null message
    // gives 31*1+0=31, and a title "a" (hash 97) then gives 31*31+97=1058.
    int result = 1;
    result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    // An absent icon adds 0, and finishOnClose adds 1 only when present and true.
    result = 31 * result + (arguments.containsKey("icon") ? getIcon() : 0);
    result = 31 * result + (arguments.containsKey("finishOnClose") && isFinishOnClose() ? 1 : 0);
    result = 31 * result + (getCardNumber() != null ? getCardNumber().hashCode() : 0);
    result = 31 * result + (getVirtualCardQR() != null ? getVirtualCardQR().hashCode() : 0);
    result = 31 * result + getFromAction();
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // An absent icon or finishOnClose prints as null instead of being unboxed.
    return "ActionQrRequestCardFragmentToSuccesCardNumberFragment(actionId=" + getActionId() + "){" +
        "message=" + getMessage() +
        ", title=" + getTitle() +
        ", icon=" + (arguments.containsKey("icon") ? getIcon() : null) +
        ", finishOnClose=" + (arguments.containsKey("finishOnClose") ? isFinishOnClose() : null) +
        ", cardNumber=" + getCardNumber() +
        ", virtualCardQR=" + getVirtualCardQR() +
        ", fromAction=" + getFromAction() +
        "}";
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getCardNumber() {
    return (String) arguments.get("cardNumber");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTitle() {
    return (String) arguments.get("title");
  }

  @SuppressWarnings("unchecked")
  public int getFromAction() {
    return (int) arguments.get("fromAction");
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
  public String getVirtualCardQR() {
    return (String) arguments.get("virtualCardQR");
  }

  @SuppressWarnings("unchecked")
  public boolean isFinishOnClose() {
    // Unboxing throws NullPointerException when finishOnClose is absent, so callers check
    // containsKey first, as equals, hashCode and toString do.
    return (boolean) arguments.get("finishOnClose");
  }

  @Override
  public int getActionId() {
    // Identifies the navigation action; every instance returns the same id.
    return R.id.action_qrRequestCardFragment_to_succesCardNumberFragment;
  }
}
