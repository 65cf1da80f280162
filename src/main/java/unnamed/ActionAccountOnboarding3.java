/*
 * Carries the two arguments of a navigation action, a required title and an int nextAction, and
 * turns them into the Bundle that Navigation hands to the destination. The constructor fills the
 * arguments map, and getArguments, the getters, equals, hashCode and toString all read that map
 * back, so any key removed from it changes what each of them returns.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ar.bramevan.virtualWallet.R;

import java.util.HashMap;

public class ActionAccountOnboarding3 implements NavDirections {
  /**
   * Raw map keyed by argument name; the constructor stores "title" as a String and "nextAction"
   * boxed as an Integer, which the getters cast back.
   */
  public final HashMap arguments = new HashMap();

  public ActionAccountOnboarding3(String title, int nextAction) {
    // A null title is rejected because getTitle is declared non-null and getArguments copies the
    // title into the Bundle.
    if (title == null) {
      throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("title", title);
    this.arguments.put("nextAction", nextAction);
  }

  @SuppressWarnings("unchecked")
  @Override
  public int getActionId() {
    return R.id.action_accountOnboarding;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // Only keys present in the map are copied, so the Bundle holds at most these two entries.
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __result.putString("title", title);
    }
    if (arguments.containsKey("nextAction")) {
      int nextAction = (int) arguments.get("nextAction");
      __result.putInt("nextAction", nextAction);
    }
    return __result;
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
    // Exact class comparison, so an instance of any other class, subclass included, is never
    // equal.
    if (object == null || ActionAccountOnboarding3.class != object.getClass()) {
        return false;
    }
    ActionAccountOnboarding3 that = (ActionAccountOnboarding3) object;
    if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
      return false;
    }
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
    // Example: title "a" (hash 97) and nextAction 2 give 31*1+97 = 128, then 31*128+2 = 3970,
    // before the action id is mixed in.
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + getNextAction();
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionAccountOnboarding(actionId=" + getActionId() + "){"
        + "title=" + getTitle()
        + ", nextAction=" + getNextAction()
        + "}";
  }
}
