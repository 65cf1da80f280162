/*
 * Holds the two arguments of one navigation action, a title and a nextAction int, and hands them
 * to the Navigation component as a Bundle. The constructor rejects a null title and stores both
 * values in a raw HashMap. The getters cast them back out of that map. getArguments copies
 * whichever keys are present into a fresh Bundle, and equals and hashCode compare the stored
 * values together with the fixed action id.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ar.bramevan.virtualWallet.R;

import java.util.HashMap;

/**
 * Class for generating directions from AccountsRequiredFragment to KeepAccountFragment.
 */
public class ActionAccountsRequiredToKeepAccount implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ActionAccountsRequiredToKeepAccount(@NonNull String title, int nextAction, DirectionsAccessMarker marker) {
    if (title == null) {
      throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
    } else {
      // Both keys are always stored here, so the containsKey checks below always pass for objects
      // built by this constructor.
      this.arguments.put("title", title);
      this.arguments.put("nextAction", nextAction);
    }
  }

  public int getNextAction() {
    // The value is unboxed from Integer, so this would throw NullPointerException if the
    // "nextAction" key were ever removed from the map.
    return (int) this.arguments.get("nextAction");
  }

  @NonNull
  public String getTitle() {
    return (String) this.arguments.get("title");
  }

  @Override
  public int getActionId() {
    return R.id.action_accountsRequiredFragment_to_keepAccountFragment;
  }

  @NonNull
  @Override
  public Bundle getArguments() {
    // A new Bundle is built on every call, so a caller that changes the returned Bundle does not
    // change the stored arguments.
    Bundle bundle = new Bundle();
    if (arguments.containsKey("title")) {
      String title = (String) this.arguments.get("title");
      bundle.putString("title", title);
    }
    if (arguments.containsKey("nextAction")) {
      int nextAction = (int) this.arguments.get("nextAction");
      bundle.putInt("nextAction", nextAction);
    }
    return bundle;
  }

  @SuppressWarnings("RedundantIfStatement")
  @Override
  public boolean equals(Object object) {
    if (this == object) return true;
    if (object == null || getClass() != object.getClass()) return false;

    ActionAccountsRequiredToKeepAccount that = (ActionAccountsRequiredToKeepAccount) object;
    if (this.arguments.containsKey("title") != that.arguments.containsKey("title")) return false;
    // The comparison is null-safe on both sides, so two null titles count as equal.
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {return false; }
    if (this.arguments.containsKey("nextAction") != that.arguments.containsKey("nextAction")) return false;
    if (getNextAction() != that.getNextAction()) return false;
    if (getActionId() != that.getActionId()) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The hash mixes the same three values that equals compares, in the same order, so equal
    // objects hash alike.
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + getNextAction();
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionAccountsRequiredFragmentToKeepAccountFragment(actionId=" + getActionId() + "){"
        + "title=" + getTitle()
        + ", nextAction=" + getNextAction()
        + "}";
  }

}
