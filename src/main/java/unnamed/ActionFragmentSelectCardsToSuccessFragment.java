/*
 * Carries the arguments for one navigation action, from the card-selection screen to the success
 * screen, as a NavDirections object. The constructor stores the required message and setTitle adds
 * an optional title, both in one shared map. getArguments copies only the keys present in that map
 * into a Bundle, and getActionId names the action. Equality and hashing compare which keys are
 * present, their values and the action id, so two directions built from the same values match.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ar.bramevan.virtualWallet.R;

import java.util.HashMap;

public class ActionFragmentSelectCardsToSuccessFragment implements NavDirections {
  /**
   * Raw map keyed by argument name. Whether a key is present, not just its value, matters to
   * getArguments, equals and hashCode. The constructor always puts "message", even when it is
   * null.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ActionFragmentSelectCardsToSuccessFragment(String message) {
    arguments.put("message", message);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    // Only keys present in the map are written. A title that was never set leaves no "title" entry
    // in the Bundle, while a message passed as null is still written as a null string.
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
      // Unboxing here means a present "icon" key must hold a non-null Integer; the same holds for
      // buttonText and finishOnClose below.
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
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_fragmentSelectCards_to_successFragment;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getMessage() {
    return (String) arguments.get("message");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public ActionFragmentSelectCardsToSuccessFragment setTitle(String title) {
    this.arguments.put("title", title);
    return this;
  }

  public String getTitle() {
    return (String) arguments.get("title");
  }

  @SuppressWarnings("unchecked")
  public int getIcon() {
    // Unboxes the stored Integer, so the "icon" key must be present with a non-null value. equals
    // and hashCode check containsKey before calling this.
    return (Integer) arguments.get("icon");
  }

  @SuppressWarnings("unchecked")
  public int getButtonText() {
    return (Integer) arguments.get("buttonText");
  }

  @SuppressWarnings("unchecked")
  public boolean getFinishOnClose() {
    return (Boolean) arguments.get("finishOnClose");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || ActionFragmentSelectCardsToSuccessFragment.class != object.getClass()) {
      return false;
    }
    ActionFragmentSelectCardsToSuccessFragment that = (ActionFragmentSelectCardsToSuccessFragment) object;
    // Presence is compared before value. A map holding "title" mapped to null differs from one
    // without the key, even though getTitle returns null for both.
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
    // The primitive values are compared only when both sides hold the key, which the check above
    // guarantees, so getIcon never unboxes an absent value here.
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
    if (getActionId() != that.getActionId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds each argument into a 31-multiplier hash. Absent or null values add 0, and
    // finishOnClose adds 1 only when it is present and true. Presence alone is not hashed, which
    // stays consistent with equals because unequal objects may share a hash.
    int result = 1;
    result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (arguments.containsKey("icon") ? getIcon() : 0);
    result = 31 * result + (arguments.containsKey("buttonText") ? getButtonText() : 0);
    result = 31 * result + (arguments.containsKey("finishOnClose") && getFinishOnClose() ? 1 : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // Reads icon, buttonText and finishOnClose straight from the map rather than through the
    // getters, so absent keys print as null instead of throwing.
    return "ActionFragmentSelectCardsToSuccessFragment(actionId=" + getActionId() + "){"
        + "message=" + getMessage()
        + ", title=" + getTitle()
        + ", icon=" + arguments.get("icon")
        + ", buttonText=" + arguments.get("buttonText")
        + ", finishOnClose=" + arguments.get("finishOnClose")
        + "}";
  }
}
