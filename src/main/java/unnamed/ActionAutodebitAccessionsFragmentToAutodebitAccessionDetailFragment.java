/*
 * Carries two required arguments for one navigation action: a String under "process" and an
 * EftAccessionsAccessions under "autodebitAccession". The constructor rejects nulls and stores
 * both values in a shared map. getArguments copies that map into a Bundle, choosing Parcelable or
 * Serializable storage for the second value, and getActionId names the action. equals and hashCode
 * compare the stored values plus the action id, so two instances built from equal arguments match.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ar.bramevan.custom.autodebit.data.model.EftAccessionsAccessions;

import java.io.Serializable;
import java.util.HashMap;

public class ActionAutodebitAccessionsFragmentToAutodebitAccessionDetailFragment implements NavDirections {
  /**
   * Keyed by the same strings used in the Bundle. It is public and mutable, so a key removed from
   * it is skipped by getArguments and read back as null by the getters.
   */
  public final HashMap arguments = new HashMap();

  public ActionAutodebitAccessionsFragmentToAutodebitAccessionDetailFragment(
      @NonNull String process, @NonNull EftAccessionsAccessions autodebitAccession) {
    // The @NonNull annotation is not enforced at runtime, so each argument is checked here before
    // it is stored.
    if (process == null) {
      throw new IllegalArgumentException("Argument \"process\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("process", process);
    if (autodebitAccession == null) {
      throw new IllegalArgumentException("Argument \"autodebitAccession\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("autodebitAccession", autodebitAccession);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("process")) {
      String process = (String) arguments.get("process");
      __result.putString("process", process);
    }
    if (arguments.containsKey("autodebitAccession")) {
      EftAccessionsAccessions autodebitAccession = (EftAccessionsAccessions) arguments.get("autodebitAccession");
      // The check is on the declared class, not the instance, so the branch is fixed for the type;
      // a null value also takes the putParcelable path and stores a null entry.
      if (Parcelable.class.isAssignableFrom(EftAccessionsAccessions.class) || autodebitAccession == null) {
        __result.putParcelable("autodebitAccession", Parcelable.class.cast(autodebitAccession));
      } else if (Serializable.class.isAssignableFrom(EftAccessionsAccessions.class)) {
        __result.putSerializable("autodebitAccession", Serializable.class.cast(autodebitAccession));
      } else {
        // Reached only when the type is neither Parcelable nor Serializable; the value then never
        // reaches the Bundle.
        throw new UnsupportedOperationException(EftAccessionsAccessions.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_autodebitAccessionsFragment_to_autodebitAccessionDetailFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getProcess() {
    return (String) arguments.get("process");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public EftAccessionsAccessions getAutodebitAccession() {
    return (EftAccessionsAccessions) arguments.get("autodebitAccession");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // Exact class comparison, so an instance of a subclass never equals one of this class.
    if (object == null || ActionAutodebitAccessionsFragmentToAutodebitAccessionDetailFragment.class != object.getClass()) {
        return false;
    }
    ActionAutodebitAccessionsFragmentToAutodebitAccessionDetailFragment that = (ActionAutodebitAccessionsFragmentToAutodebitAccessionDetailFragment) object;
    // get returns null both for a missing key and for a key stored with null, so key presence is
    // compared separately.
    if (arguments.containsKey("process") != that.arguments.containsKey("process")) {
      return false;
    }
    if (getProcess() != null ? !getProcess().equals(that.getProcess()) : that.getProcess() != null) {
      return false;
    }
    if (arguments.containsKey("autodebitAccession") != that.arguments.containsKey("autodebitAccession")) {
      return false;
    }
    if (getAutodebitAccession() != null ? !getAutodebitAccession().equals(that.getAutodebitAccession()) : that.getAutodebitAccession() != null) {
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
    // Standard 31-multiplier chain: with process hash 2, accession hash 3 and action id 5, the
    // steps give 33, then 1026, then 31811.
    result = 31 * result + (getProcess() != null ? getProcess().hashCode() : 0);
    result = 31 * result + (getAutodebitAccession() != null ? getAutodebitAccession().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionAutodebitAccessionsFragmentToAutodebitAccessionDetailFragment(actionId=" + getActionId() + "){"
        + "process=" + getProcess()
        + ", autodebitAccession=" + getAutodebitAccession()
        + "}";
  }
}
