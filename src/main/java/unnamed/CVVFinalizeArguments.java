/*
 * Carries the arguments for one navigation action from the CVV input screen to the finalize
 * screen. Values are kept by string key in a raw map and read back through typed getters.
 * getArguments copies them into a Bundle when the Navigation component performs the action. Keys
 * that were never stored are left out of that Bundle, so the destination sees them as absent
 * rather than null. Equality and hashing compare which keys are present, their values and the
 * action id.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ar.bramevan.virtualWallet.R;

import java.util.HashMap;

public class CVVFinalizeArguments implements NavDirections {
  /**
   * The map is public and the class has no setters, so values are put into it directly. Its keys
   * must match the strings that the getters and getArguments use.
   */
  public final HashMap arguments = new HashMap();

  public CVVFinalizeArguments() {}

  @SuppressWarnings("unchecked")
  @NonNull
  public String getDescriptionMessage() {
    return (String) arguments.get("DescriptionMessage");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getExtraMessage() {
    return (String) arguments.get("ExtraMessage");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getButtonDoneLabel() {
    return (String) arguments.get("ButtonDoneLabel");
  }

  /**
   * The cast unboxes the stored Boolean, so ShowGoToBegin must already be in the map when this is
   * called.
   */
  @SuppressWarnings("unchecked")
  public boolean isShowGoToBegin() {
    return (Boolean) arguments.get("ShowGoToBegin");
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    // Each key is copied only when it is present, with putString or putBoolean matching the type
    // its getter casts to.
    Bundle __result = new Bundle();
    if (arguments.containsKey("DescriptionMessage")) {
      __result.putString("DescriptionMessage", (String) arguments.get("DescriptionMessage"));
    }
    if (arguments.containsKey("ExtraMessage")) {
      __result.putString("ExtraMessage", (String) arguments.get("ExtraMessage"));
    }
    if (arguments.containsKey("ButtonDoneLabel")) {
      __result.putString("ButtonDoneLabel", (String) arguments.get("ButtonDoneLabel"));
    }
    if (arguments.containsKey("ShowGoToBegin")) {
      __result.putBoolean("ShowGoToBegin", (Boolean) arguments.get("ShowGoToBegin"));
    }
    return __result;
  }

  @Override
  public int getActionId() {
    // Ties these arguments to one fixed action id, which equals and hashCode also compare.
    return R.id.action_inputCVV_to_finalizeFragment;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || CVVFinalizeArguments.class != object.getClass()) {
      return false;
    }
    CVVFinalizeArguments that = (CVVFinalizeArguments) object;
    // A key stored with a null value and a key never stored both read back as null through the
    // getter, so presence is compared first to tell the two apart.
    if (arguments.containsKey("DescriptionMessage") != that.arguments.containsKey("DescriptionMessage")) {
      return false;
    }
    if (getDescriptionMessage() != null ? !getDescriptionMessage().equals(that.getDescriptionMessage()) : that.getDescriptionMessage() != null) {
      return false;
    }
    if (arguments.containsKey("ExtraMessage") != that.arguments.containsKey("ExtraMessage")) {
      return false;
    }
    if (getExtraMessage() != null ? !getExtraMessage().equals(that.getExtraMessage()) : that.getExtraMessage() != null) {
      return false;
    }
    if (arguments.containsKey("ButtonDoneLabel") != that.arguments.containsKey("ButtonDoneLabel")) {
      return false;
    }
    if (getButtonDoneLabel() != null ? !getButtonDoneLabel().equals(that.getButtonDoneLabel()) : that.getButtonDoneLabel() != null) {
      return false;
    }
    if (arguments.containsKey("ShowGoToBegin") != that.arguments.containsKey("ShowGoToBegin")) {
      return false;
    }
    if (isShowGoToBegin() != that.isShowGoToBegin()) {
      return false;
    }
    if (getActionId() != that.getActionId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Combines the fields in the same order as equals: 31 times the running value plus each
    // field's hash, with 0 for null and 1 or 0 for the boolean. Key presence is not mixed in, and
    // equal objects still hash alike.
    int result = 1;
    result = 31 * result + (getDescriptionMessage() != null ? getDescriptionMessage().hashCode() : 0);
    result = 31 * result + (getExtraMessage() != null ? getExtraMessage().hashCode() : 0);
    result = 31 * result + (getButtonDoneLabel() != null ? getButtonDoneLabel().hashCode() : 0);
    result = 31 * result + (isShowGoToBegin() ? 1 : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionInputCVVToFinalizeFragment(actionId=" + getActionId() + "){"
        + "DescriptionMessage=" + getDescriptionMessage()
        + ", ExtraMessage=" + getExtraMessage()
        + ", ButtonDoneLabel=" + getButtonDoneLabel()
        + ", ShowGoToBegin=" + isShowGoToBegin()
        + "}";
  }
}
