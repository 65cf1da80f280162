/*
 * Static factories build the directions that leave the reversal history screen. The confirmation
 * and advanced-search targets are built by other classes. The read-only detail uses the nested
 * class below, which keeps its values in a map keyed by argument name. It checks those values for
 * null when it is built and copies them into a new Bundle each time getArguments is called.
 */
package ar.bramevan.custom.autodebit.view.reversaDebit;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ar.bramevan.R;
import ar.bramevan.custom.autodebit.data.model.EftAccessionsReversaHist;

import java.io.Serializable;
import java.util.HashMap;

import unnamed.ActionAutodebitReversaToAdvancedSearch;
import unnamed.ActionAutodebitReversaToConfirmation;

/**
 * Safe-args directions of the reversal history (menu_autodebit): to the confirmation, to the
 * read-only detail and to the advanced search.
 */
public class AutodebitReversaFragmentDirections {
  private AutodebitReversaFragmentDirections() {
  }

  @NonNull
  public static ActionAutodebitReversaToConfirmation actionAutodebitReversaFragmentToConfirmation(
      @NonNull String process, @NonNull EftAccessionsReversaHist autodebitAccessionSelected) {
    return new ActionAutodebitReversaToConfirmation(process, autodebitAccessionSelected);
  }

  @NonNull
  public static ActionAutodebitReversaFragmentToAccessionDetail actionAutodebitReversaFragmentToAccessionDetail(
      @NonNull String process, @NonNull EftAccessionsReversaHist autodebitAccession) {
    return new ActionAutodebitReversaFragmentToAccessionDetail(process, autodebitAccession);
  }

  @NonNull
  public static ActionAutodebitReversaToAdvancedSearch actionAutodebitReversaFragmentToAdvancedSearch(
      @NonNull String status) {
    // Only the status comes from the caller; this factory always passes null as the second
    // constructor argument.
    return new ActionAutodebitReversaToAdvancedSearch(status, null);
  }

  /** To the read-only detail of one payment; read there by AutodebitReversaDetailFragmentArgs. */
  public static class ActionAutodebitReversaFragmentToAccessionDetail implements NavDirections {
    /**
     * A raw map from argument name to value. The getters cast on the way out, so each key must
     * hold the type its getter expects.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionAutodebitReversaFragmentToAccessionDetail(@NonNull String process,
        @NonNull EftAccessionsReversaHist autodebitAccession) {
      // Both checks throw IllegalArgumentException, not NullPointerException. process is stored
      // before the accession is checked, but a throw discards the half-built object anyway.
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
    @NonNull
    public Bundle getArguments() {
      // Each call builds a new Bundle, so edits to one returned Bundle do not reach the stored
      // values or later calls.
      Bundle __result = new Bundle();
      if (arguments.containsKey("process")) {
        __result.putString("process", (String) arguments.get("process"));
      }
      if (arguments.containsKey("autodebitAccession")) {
        EftAccessionsReversaHist autodebitAccession = (EftAccessionsReversaHist) arguments.get("autodebitAccession");
        // The type test is made on the declared class, not on the value. A Parcelable
        // EftAccessionsReversaHist goes in with putParcelable, and a Serializable one with
        // putSerializable. A type that is neither throws when the arguments are read, not when the
        // directions are built.
        if (Parcelable.class.isAssignableFrom(EftAccessionsReversaHist.class) || autodebitAccession == null) {
          __result.putParcelable("autodebitAccession", Parcelable.class.cast(autodebitAccession));
        } else if (Serializable.class.isAssignableFrom(EftAccessionsReversaHist.class)) {
          __result.putSerializable("autodebitAccession", Serializable.class.cast(autodebitAccession));
        } else {
          throw new UnsupportedOperationException(EftAccessionsReversaHist.class.getName()
              + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_autodebitReversaFragment_to_autodebitReversaDetailFragment;
    }

    @NonNull
    public String getProcess() {
      return (String) arguments.get("process");
    }

    @NonNull
    public EftAccessionsReversaHist getAutodebitAccession() {
      return (EftAccessionsReversaHist) arguments.get("autodebitAccession");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionAutodebitReversaFragmentToAccessionDetail that = (ActionAutodebitReversaFragmentToAccessionDetail) object;
      // Each field is compared null-safely, then the action id is compared. Because getClass must
      // match, an instance of a subclass never equals this one.
      if (getProcess() != null ? !getProcess().equals(that.getProcess()) : that.getProcess() != null) {
        return false;
      }
      if (getAutodebitAccession() != null ? !getAutodebitAccession().equals(that.getAutodebitAccession()) : that.getAutodebitAccession() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Hash with the usual multiplier of 31 over process, accession and action id, with null
      // counted as 0. These are the same values that equals compares.
      result = 31 * result + (getProcess() != null ? getProcess().hashCode() : 0);
      result = 31 * result + (getAutodebitAccession() != null ? getAutodebitAccession().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAutodebitReversaFragmentToAccessionDetail(actionId=" + getActionId() + "){"
          + "process=" + getProcess()
          + ", autodebitAccession=" + getAutodebitAccession()
          + "}";
    }
  }
}
