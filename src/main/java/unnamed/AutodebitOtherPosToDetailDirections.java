/*
 * A navigation action that carries one EftAccessions argument to the detail destination named by
 * R.id.action_Autodebit_otherPOS_fragment_to_Autodebit_detail_fragment. The argument is kept in a
 * map under the key "eftAccession". getArguments copies it into a Bundle as either a Parcelable or
 * a Serializable. equals and hashCode compare both the argument and the action id.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ar.bramevan.custom.autodebit.data.model.EftAccessions;

import java.io.Serializable;
import java.util.HashMap;

public class AutodebitOtherPosToDetailDirections implements NavDirections {
  /**
   * A raw map from argument name to value. "eftAccession" is the only key this class writes.
   */
  public final HashMap arguments = new HashMap();

  public AutodebitOtherPosToDetailDirections(@NonNull EftAccessions eftAccession,
      AutodebitOtherPosArgs autodebitOtherPosArgs) {
    // Rejects null up front, so the getter can assume a value is present.
    if (eftAccession == null) {
      throw new IllegalArgumentException("Argument \"eftAccession\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("eftAccession", eftAccession);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public EftAccessions getEftAccessions() {
    return (EftAccessions) this.arguments.get("eftAccession");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    } else if (object == null || (AutodebitOtherPosToDetailDirections.class != object.getClass())) {
      return false;
    }
    AutodebitOtherPosToDetailDirections that = (AutodebitOtherPosToDetailDirections) object;
    // Two instances differ if only one of them has the key.
    if (this.arguments.containsKey("eftAccession") != that.arguments.containsKey("eftAccession")) {
      return false;
    }
    if (getEftAccessions() != null ? !getEftAccessions().equals(that.getEftAccessions()) : that.getEftAccessions() != null) {
      return false;
    }
    if (getActionId() != that.getActionId()) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    if (this.arguments.containsKey("eftAccession")) {
      EftAccessions eftAccession = (EftAccessions) this.arguments.get("eftAccession");
      // The storage type depends on the class of EftAccessions, not on this instance. A null value
      // is stored through putParcelable.
      if (Parcelable.class.isAssignableFrom(EftAccessions.class) || eftAccession == null) {
        __outBundle.putParcelable("eftAccession", Parcelable.class.cast(eftAccession));
      } else if (Serializable.class.isAssignableFrom(EftAccessions.class)) {
        __outBundle.putSerializable("eftAccession", Serializable.class.cast(eftAccession));
      } else {
        // Thrown when EftAccessions is neither Parcelable nor Serializable, because a Bundle
        // cannot hold it.
        throw new UnsupportedOperationException(EftAccessions.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Combines the values in the usual 31-multiplier way. With argument hash h and action id a,
    // the result is 961 + 31h + a.
    result = 31 * result + (getEftAccessions() != null ? getEftAccessions().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionAutodebitOtherPOSFragmentToAutodebitDetailFragment(actionId=" + getActionId() + "){"
        + "eftAccession=" + getEftAccessions()
        + "}";
  }

  @Override
  public int getActionId() {
    return R.id.action_Autodebit_otherPOS_fragment_to_Autodebit_detail_fragment;
  }
}
