/*
 * Carries the navigation action from the autodebit reversal screen to its advanced search screen,
 * with one required "status" string. The constructor rejects a null status and stores it in the
 * arguments map. getArguments copies it into a Bundle under the same key. equals and hashCode
 * compare both the status and the action id, so two actions with equal status and action id are
 * equal.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class ActionAutodebitReversaToAdvancedSearch implements NavDirections {
  /**
   * Raw map keyed by argument name. The constructor always puts "status" here, so the containsKey
   * checks below only matter if this public map is changed from outside.
   */
  public final HashMap arguments = new HashMap();

  public ActionAutodebitReversaToAdvancedSearch(String status, DirectionsMarker marker) {
    if (status == null) {
      throw new IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("status", status);
  }

  @NonNull
  public String getStatus() {
    return (String) this.arguments.get("status");
  }

  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // Status is copied only when the key exists, so a map emptied from outside yields an empty
    // Bundle instead of a null string entry.
    if (this.arguments.containsKey("status")) {
      String status = (String) this.arguments.get("status");
      __result.putString("status", status);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_autodebitReversaFragment_to_autodebitReversaAdvancedSearchFragment;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || ActionAutodebitReversaToAdvancedSearch.class != object.getClass()) {
        return false;
    }
    ActionAutodebitReversaToAdvancedSearch that = (ActionAutodebitReversaToAdvancedSearch) object;
    if (arguments.containsKey("status") != that.arguments.containsKey("status")) {
      return false;
    }
    // Null-safe comparison: two null statuses count as equal, and a null against a non-null status
    // does not.
    if (getStatus() != null ? !getStatus().equals(that.getStatus()) : that.getStatus() != null) {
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
    // Uses the usual 31-multiplier mix. With a null status the first step gives 31*1 + 0 = 31, and
    // the next gives 961 + actionId.
    result = 31 * result + (getStatus() != null ? getStatus().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionAutodebitReversaFragmentToAutodebitReversaAdvancedSearchFragment(actionId=" + getActionId() + "){"
        + "status=" + getStatus()
        + "}";
  }
}
