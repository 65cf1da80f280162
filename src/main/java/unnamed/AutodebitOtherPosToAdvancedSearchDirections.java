/*
 * Carries the navigation action from the other-POS autodebit screen to the advanced search screen,
 * holding one string argument, status. The constructor stores status in the argument map,
 * getArguments copies it into a Bundle, and equals and hashCode compare the status and the action
 * id.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ar.bramevan.virtualWallet.R;

import java.util.HashMap;

public class AutodebitOtherPosToAdvancedSearchDirections implements NavDirections {
  public final HashMap arguments = new HashMap();

  public AutodebitOtherPosToAdvancedSearchDirections(@NonNull String status, AutodebitOtherPosDirectionsMarker marker) {
    // Rejects null before storing, so a freshly built object holds a non-null status.
    if (status == null) {
      throw new IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("status", status);
  }

  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // The key is copied only when present, so an empty map yields an empty Bundle.
    if (arguments.containsKey("status")) {
      String status = (String) arguments.get("status");
      __result.putString("status", status);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_autodebitOtherPOSFragment_to_autodebitAdvancedSearchFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getStatus() {
    return (String) arguments.get("status");
  }

  @Override
  public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      AutodebitOtherPosToAdvancedSearchDirections that = (AutodebitOtherPosToAdvancedSearchDirections) object;
      // Compares presence of the key before its value, so a missing key and a key mapped to null
      // are told apart.
      if (arguments.containsKey("status") != that.arguments.containsKey("status")) {
        return false;
      }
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
    // For status "a" this gives 31 + 97 = 128, which the next step multiplies by 31 before adding
    // the action id.
    result = 31 * result + (getStatus() != null ? getStatus().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionAutodebitOtherPOSFragmentToAutodebitAdvancedSearchFragment(actionId=" + getActionId() + "){"
        + "status=" + getStatus()
        + "}";
  }
}
