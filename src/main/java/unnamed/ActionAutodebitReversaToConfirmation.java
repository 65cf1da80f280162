/*
 * Navigation directions for one action, carrying a process string and an EftAccessionsReversaHist
 * in a raw map keyed by argument name. The constructor checks both values for null and fills the
 * map, and the getters cast them back out. getArguments turns the map into a Bundle for the
 * navigation library. equals, hashCode and toString are built from the same two values plus the
 * action id.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ar.bramevan.custom.autodebit.data.model.EftAccessionsReversaHist;

import java.io.Serializable;
import java.util.HashMap;

public class ActionAutodebitReversaToConfirmation implements NavDirections {
  /**
   * The keys match the Bundle keys written in getArguments, and the constructor puts both of them.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ActionAutodebitReversaToConfirmation(@NonNull String process,
      @NonNull EftAccessionsReversaHist autodebitAccessionSelected) {
    // Each argument is checked at run time, so a null from any caller fails here rather than later
    // when the Bundle is built.
    if (process == null) {
      throw new IllegalArgumentException("Argument \"process\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("process", process);
    if (autodebitAccessionSelected == null) {
      throw new IllegalArgumentException("Argument \"autodebitAccessionSelected\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("autodebitAccessionSelected", autodebitAccessionSelected);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public EftAccessionsReversaHist getAutodebitAccessionSelected() {
    return (EftAccessionsReversaHist) arguments.get("autodebitAccessionSelected");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getProcess() {
    return (String) arguments.get("process");
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || ActionAutodebitReversaToConfirmation.class != object.getClass()) {
        return false;
    }
    ActionAutodebitReversaToConfirmation that = (ActionAutodebitReversaToConfirmation) object;
    // Compares whether each key is present as well as its value, so an instance lacking a key
    // never equals one that holds it.
    if (arguments.containsKey("process") != that.arguments.containsKey("process")) {
      return false;
    }
    if (getProcess() != null ? !getProcess().equals(that.getProcess()) : that.getProcess() != null) {
      return false;
    }
    if (arguments.containsKey("autodebitAccessionSelected") != that.arguments.containsKey("autodebitAccessionSelected")) {
      return false;
    }
    if (getAutodebitAccessionSelected() != null ? !getAutodebitAccessionSelected().equals(that.getAutodebitAccessionSelected()) : that.getAutodebitAccessionSelected() != null) {
      return false;
    }
    // getActionId returns a constant, so this check passes for any two instances of this class.
    if (getActionId() != that.getActionId()) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    // With process hash p and accession hash a, the result is 31*(31*(31+p)+a)+actionId, and a
    // null value contributes 0.
    int result = 1;
    result = 31 * result + (getProcess() != null ? getProcess().hashCode() : 0);
    result = 31 * result + (getAutodebitAccessionSelected() != null ? getAutodebitAccessionSelected().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "ActionAutodebitReversaFragmentToAutodebitReversaConfirmationFragment(actionId=" + getActionId() + "){"
        + "process=" + getProcess()
        + ", autodebitAccessionSelected=" + getAutodebitAccessionSelected()
        + "}";
  }

  @Override
  @SuppressWarnings("unchecked")
  public int getActionId() {
    return R.id.action_autodebitReversaFragment_to_autodebitReversaConfirmationFragment;
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    // Only keys present in the map are written, so the Bundle holds at most these two entries.
    if (arguments.containsKey("process")) {
      String process = (String) arguments.get("process");
      __outBundle.putString("process", process);
    }
    if (arguments.containsKey("autodebitAccessionSelected")) {
      EftAccessionsReversaHist autodebitAccessionSelected = (EftAccessionsReversaHist) arguments.get("autodebitAccessionSelected");
      // The type test is made on the class, not the value, so the same branch is taken on every
      // call. Parcelable is preferred over Serializable, and a null value would be put as a null
      // Parcelable.
      if (Parcelable.class.isAssignableFrom(EftAccessionsReversaHist.class) || autodebitAccessionSelected == null) {
        __outBundle.putParcelable("autodebitAccessionSelected", Parcelable.class.cast(autodebitAccessionSelected));
      } else if (Serializable.class.isAssignableFrom(EftAccessionsReversaHist.class)) {
        __outBundle.putSerializable("autodebitAccessionSelected", Serializable.class.cast(autodebitAccessionSelected));
      } else {
        // Reached only if the argument type implements neither interface.
        throw new UnsupportedOperationException(EftAccessionsReversaHist.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }
}
