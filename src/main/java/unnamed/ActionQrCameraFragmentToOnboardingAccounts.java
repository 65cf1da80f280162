/*
 * Describes one navigation action, from the QR camera screen to account onboarding, together with
 * its two arguments: a non-null title and an int nextAction. Both arguments are kept in a HashMap
 * filled once by the constructor. getArguments copies them into a Bundle under the same keys, and
 * the typed getters read them back. equals and hashCode compare the arguments and the action id,
 * so two instances built with the same values are equal.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ar.bramevan.virtualWallet.R;

import java.util.HashMap;

public class ActionQrCameraFragmentToOnboardingAccounts implements NavDirections {
  /**
   * Raw map keyed by "title" and "nextAction". The constructor always puts both keys, so the
   * unchecked casts and the int unboxing in the getters find a value.
   */
  public final HashMap arguments = new HashMap();

  public ActionQrCameraFragmentToOnboardingAccounts(@NonNull String title, int nextAction) {
    // @NonNull is not checked at runtime, so a null title is rejected here before it can reach the
    // map or the Bundle.
    if (title == null) {
      throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("title", title);
    this.arguments.put("nextAction", nextAction);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    // A key is copied only if present. Because the constructor sets both keys, the Bundle always
    // holds both.
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __outBundle.putString("title", title);
    }
    if (arguments.containsKey("nextAction")) {
      int nextAction = (int) arguments.get("nextAction");
      __outBundle.putInt("nextAction", nextAction);
    }
    return __outBundle;
  }

  @Override
  public int getActionId() {
    // This action id is part of equals, hashCode and toString.
    return R.id.action_qrCameraFragment_to_onboardingAccounts;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTitle() {
    return (String) arguments.get("title");
  }

  @SuppressWarnings("unchecked")
  public int getNextAction() {
    return (int) arguments.get("nextAction");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionQrCameraFragmentToOnboardingAccounts that = (ActionQrCameraFragmentToOnboardingAccounts) object;
    if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
      return false;
    }
    // Null-safe title comparison: two null titles count as equal.
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (arguments.containsKey("nextAction") != that.arguments.containsKey("nextAction")) {
      return false;
    }
    if (getNextAction() != that.getNextAction()) {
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
    // The usual 31-multiplier fold over title, nextAction and action id. It reads the same fields
    // as equals, so equal instances hash equally.
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + getNextAction();
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionQrCameraFragmentToOnboardingAccounts(actionId=" + getActionId() + "){"
        + "title=" + getTitle()
        + ", nextAction=" + getNextAction()
        + "}";
  }
}
