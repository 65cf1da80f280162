/*
 * Navigation action whose id getActionId returns, carrying a required process string and an
 * optional selection. Both values sit in a raw map filled once by the constructor. getArguments
 * copies them into a Bundle for the navigation component, and equals, hashCode and toString read
 * them back through the typed getters.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ar.bramevan.custom.autodebit.data.model.EftAccessionsAccessions;

import java.io.Serializable;
import java.util.HashMap;

public class AutodebitResultToOtherPosDirections implements NavDirections {
  /**
   * Keys are the argument names used in the Bundle; the constructor always inserts both keys, even
   * when the selection is null.
   */
  public final HashMap arguments = new HashMap();

  AutodebitResultToOtherPosDirections(@NonNull String process,
      @Nullable EftAccessionsAccessions autodebitsSelected) {
    // A null process is refused here, so getProcess returns a value for every instance built by
    // this constructor.
    if (process == null) {
      throw new IllegalArgumentException("Argument \"process\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("process", process);
    this.arguments.put("autodebitsSelected", autodebitsSelected);
  }

  @NonNull
  public String getProcess() {
    return (String) arguments.get("process");
  }

  @Nullable
  public EftAccessionsAccessions getAutodebitsSelected() {
    return (EftAccessionsAccessions) arguments.get("autodebitsSelected");
  }

  @Override
  public int getActionId() {
    return R.id.action_autodebitResultFragment_to_AutodebitOtherPOSFragment;
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("process")) {
      String process = (String) arguments.get("process");
      __outBundle.putString("process", process);
    }
    if (arguments.containsKey("autodebitsSelected")) {
      EftAccessionsAccessions autodebitsSelected = (EftAccessionsAccessions) arguments.get("autodebitsSelected");
      // The type test depends on the class, not the value, so a null selection always goes through
      // putParcelable, which stores null under the key.
      if (Parcelable.class.isAssignableFrom(EftAccessionsAccessions.class) || autodebitsSelected == null) {
        __outBundle.putParcelable("autodebitsSelected", Parcelable.class.cast(autodebitsSelected));
      } else if (Serializable.class.isAssignableFrom(EftAccessionsAccessions.class)) {
        __outBundle.putSerializable("autodebitsSelected", Serializable.class.cast(autodebitsSelected));
      } else {
        // Reached only when the selection is non-null and its class is neither Parcelable nor
        // Serializable.
        throw new UnsupportedOperationException(EftAccessionsAccessions.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AutodebitResultToOtherPosDirections that = (AutodebitResultToOtherPosDirections) object;
    // Equality needs matching key presence, then equal values (both null counts as equal), then
    // the same action id.
    if (arguments.containsKey("process") != that.arguments.containsKey("process")) {
      return false;
    }
    if (getProcess() != null ? !getProcess().equals(that.getProcess()) : that.getProcess() != null) {
      return false;
    }
    if (arguments.containsKey("autodebitsSelected") != that.arguments.containsKey("autodebitsSelected")) {
      return false;
    }
    if (getAutodebitsSelected() != null ? !getAutodebitsSelected().equals(that.getAutodebitsSelected()) : that.getAutodebitsSelected() != null) {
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
    // The hash mixes process, selection and action id with the usual 31 multiplier, using 0 for a
    // null value.
    result = 31 * result + (getProcess() != null ? getProcess().hashCode() : 0);
    result = 31 * result + (getAutodebitsSelected() != null ? getAutodebitsSelected().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionAutodebitResultFragmentToAutodebitOtherPOSFragment(actionId=" + getActionId() + "){"
        + "process=" + getProcess()
        + ", autodebitsSelected=" + getAutodebitsSelected()
        + "}";
  }
}
