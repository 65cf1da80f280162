/*
 * Builds the navigation request from the OTP validation screen to the finalize screen, carrying up
 * to four optional arguments. Chained setters fill one shared map, the getters read it back, and
 * getArguments copies only the keys that were set into a Bundle for the navigation library.
 * Equality and hashing use that same map plus the fixed action id.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ar.bramevan.virtualWallet.R;

import java.util.HashMap;

public class ActionValidateOtpToFinalize implements NavDirections {
  /**
   * A key exists only once its setter has run, so presence, not value, tells whether an argument
   * was given.
   */
  public final HashMap arguments = new HashMap();

  public ActionValidateOtpToFinalize() {
  }

  /**
   * Each setter overwrites any earlier value for its key and returns this, so calls chain, e.g.
   * new ActionValidateOtpToFinalize().setExtraMessage(a).setShowGoToBegin(true).
   */
  @NonNull
  public ActionValidateOtpToFinalize setDescriptionMessage(@NonNull String DescriptionMessage) {
    this.arguments.put("DescriptionMessage", DescriptionMessage);
    return this;
  }

  @NonNull
  public ActionValidateOtpToFinalize setExtraMessage(@NonNull String ExtraMessage) {
    this.arguments.put("ExtraMessage", ExtraMessage);
    return this;
  }

  @NonNull
  public ActionValidateOtpToFinalize setButtonDoneLabel(@NonNull String ButtonDoneLabel) {
    this.arguments.put("ButtonDoneLabel", ButtonDoneLabel);
    return this;
  }

  @NonNull
  public ActionValidateOtpToFinalize setShowGoToBegin(boolean ShowGoToBegin) {
    // The primitive is autoboxed to Boolean in the map, which is why the reads cast back to
    // Boolean.
    this.arguments.put("ShowGoToBegin", ShowGoToBegin);
    return this;
  }

  @NonNull
  public String getDescriptionMessage() {
    return (String) arguments.get("DescriptionMessage");
  }

  @NonNull
  public String getExtraMessage() {
    return (String) arguments.get("ExtraMessage");
  }

  @NonNull
  public String getButtonDoneLabel() {
    return (String) arguments.get("ButtonDoneLabel");
  }

  public boolean getShowGoToBegin() {
    // Call only after setShowGoToBegin: with no key, the null from the map cannot be unboxed and a
    // NullPointerException is thrown.
    return (Boolean) arguments.get("ShowGoToBegin");
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || ActionValidateOtpToFinalize.class != object.getClass()) {
        return false;
    }
    ActionValidateOtpToFinalize that = (ActionValidateOtpToFinalize) object;
    // Presence is checked separately because an unset key and a key holding null both read back as
    // null through the getter.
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
    // Compared only when present, so the getter never unboxes a missing value; the check above
    // already made presence match on both sides.
    if (arguments.containsKey("ShowGoToBegin") && getShowGoToBegin() != that.getShowGoToBegin()) {
      return false;
    }
    // getActionId returns one constant for every instance, so two objects of this class never
    // differ here.
    if (getActionId() != that.getActionId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // With nothing set the result runs 1, 31, 961, 29791, 923521, and ends as 28629151 plus the
    // action id.
    int result = 1;
    result = 31 * result + (getDescriptionMessage() != null ? getDescriptionMessage().hashCode() : 0);
    result = 31 * result + (getExtraMessage() != null ? getExtraMessage().hashCode() : 0);
    result = 31 * result + (getButtonDoneLabel() != null ? getButtonDoneLabel().hashCode() : 0);
    // An unset flag and false both add 0; equals still tells them apart by presence.
    result = 31 * result + (Boolean.TRUE.equals(arguments.get("ShowGoToBegin")) ? 1 : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionValidateOtpFragmentToFinalizeFragment(actionId=" + getActionId() + "){"
        + "DescriptionMessage=" + getDescriptionMessage()
        + ", ExtraMessage=" + getExtraMessage()
        + ", ButtonDoneLabel=" + getButtonDoneLabel()
        + ", ShowGoToBegin=" + arguments.get("ShowGoToBegin")
        + "}";
  }

  @Override
  public int getActionId() {
    return R.id.action_validateOtpFragment_to_finalizeFragment;
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    // Only keys present in the map are copied, so the Bundle holds exactly the arguments that were
    // set.
    Bundle __result = new Bundle();
    if (arguments.containsKey("DescriptionMessage")) {
      String DescriptionMessage = (String) arguments.get("DescriptionMessage");
      __result.putString("DescriptionMessage", DescriptionMessage);
    }
    if (arguments.containsKey("ExtraMessage")) {
      String ExtraMessage = (String) arguments.get("ExtraMessage");
      __result.putString("ExtraMessage", ExtraMessage);
    }
    if (arguments.containsKey("ButtonDoneLabel")) {
      String ButtonDoneLabel = (String) arguments.get("ButtonDoneLabel");
      __result.putString("ButtonDoneLabel", ButtonDoneLabel);
    }
    if (arguments.containsKey("ShowGoToBegin")) {
      // The containsKey check rules out a missing key, and the setter stores only a boxed
      // primitive, so this unboxing has a value.
      boolean ShowGoToBegin = (Boolean) arguments.get("ShowGoToBegin");
      __result.putBoolean("ShowGoToBegin", ShowGoToBegin);
    }
    return __result;
  }
}
