/*
 * Carries the four arguments of a single navigation action, from the autodebit reversal
 * confirmation screen to its result screen, in a map keyed by argument name. It hands them to the
 * Navigation library as a Bundle plus a fixed action id. The constructor validates the arguments
 * and fills the map, and getArguments converts each entry to the matching Bundle type. The typed
 * getters, equals, hashCode and toString all read back through the same map keys.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ar.bramevan.custom.autodebit.data.model.AutodebitProcessResponse;
import ar.bramevan.custom.autodebit.data.model.EftAccessionsReversaHist;

import java.io.Serializable;
import java.util.HashMap;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class AutodebitReversaConfirmationDirections implements NavDirections {
  /**
   * Raw map from argument name to value, which is why every read casts and the methods suppress
   * unchecked warnings. The constructor always stores all four keys, so the containsKey checks
   * below are true for any instance it builds.
   */
  public final HashMap arguments = new HashMap();

  // the marker argument is not used; it only selects this constructor
  public AutodebitReversaConfirmationDirections(@Nullable AutodebitProcessResponse autodebitResultProcess, @Nullable EftAccessionsReversaHist autodebitsSelected, @NonNull String message, @NonNull String process, DefaultConstructorMarker marker) {
    // The two model arguments may be null and are stored as given, null included; only the two
    // strings are checked.
    this.arguments.put("autodebitResultProcess", autodebitResultProcess);
    this.arguments.put("autodebitsSelected", autodebitsSelected);
    // The check runs before the put, so a null message ends construction with
    // IllegalArgumentException and process is never examined.
    if(message == null)
      throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
    this.arguments.put("message", message);
    if(process == null)
      throw new IllegalArgumentException("Argument \"process\" is marked as non-null but was passed a null value.");
    this.arguments.put("process", process);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    if(this.arguments.containsKey("autodebitResultProcess")) {
      AutodebitProcessResponse autodebitResultProcess = (AutodebitProcessResponse) this.arguments.get("autodebitResultProcess");
      // The Parcelable and Serializable tests look at the declared class, not the stored object. A
      // null value always takes the putParcelable branch, so a null argument is written as a null
      // entry under its key rather than skipped. Only a non-null value whose class is neither type
      // reaches the exception.
      if (Parcelable.class.isAssignableFrom(AutodebitProcessResponse.class) || autodebitResultProcess == null) {
        __outBundle.putParcelable("autodebitResultProcess", Parcelable.class.cast(autodebitResultProcess));
      } else if (Serializable.class.isAssignableFrom(AutodebitProcessResponse.class)) {
        __outBundle.putSerializable("autodebitResultProcess", Serializable.class.cast(autodebitResultProcess));
      } else {
        throw new UnsupportedOperationException(AutodebitProcessResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if(this.arguments.containsKey("autodebitsSelected")) {
      EftAccessionsReversaHist autodebitsSelected = (EftAccessionsReversaHist) this.arguments.get("autodebitsSelected");
      if (Parcelable.class.isAssignableFrom(EftAccessionsReversaHist.class) || autodebitsSelected == null) {
        __outBundle.putParcelable("autodebitsSelected", Parcelable.class.cast(autodebitsSelected));
      } else if (Serializable.class.isAssignableFrom(EftAccessionsReversaHist.class)) {
        __outBundle.putSerializable("autodebitsSelected", Serializable.class.cast(autodebitsSelected));
      } else {
        throw new UnsupportedOperationException(EftAccessionsReversaHist.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    // Strings need no type dispatch and go straight in with putString.
    if(this.arguments.containsKey("message")) {
      String message = (String) this.arguments.get("message");
      __outBundle.putString("message", message);
    }
    if(this.arguments.containsKey("process")) {
      String process = (String) this.arguments.get("process");
      __outBundle.putString("process", process);
    }
    return __outBundle;
  }

  @Override
  @IdRes
  public int getActionId() {
    // Fixed destination action id; equals compares it and hashCode adds it last.
    return R.id.action_autodebitReversaConfirmationFragment_to_autodebitReversaResultFragment;
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public AutodebitProcessResponse getAutodebitResultProcess() {
    return (AutodebitProcessResponse) this.arguments.get("autodebitResultProcess");
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public EftAccessionsReversaHist getAutodebitsSelected() {
    return (EftAccessionsReversaHist) this.arguments.get("autodebitsSelected");
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public String getMessage() {
    return (String) this.arguments.get("message");
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public String getProcess() {
    return (String) this.arguments.get("process");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || AutodebitReversaConfirmationDirections.class != object.getClass()) {
        return false;
    }
    AutodebitReversaConfirmationDirections that = (AutodebitReversaConfirmationDirections) object;
    // Two directions are equal only when each argument is present in both maps or in neither.
    // Where present, the values must be equal, with null matching only null, and the action id is
    // compared last.
    if (arguments.containsKey("autodebitResultProcess") != that.arguments.containsKey("autodebitResultProcess")) {
      return false;
    }
    if (getAutodebitResultProcess() != null ? !getAutodebitResultProcess().equals(that.getAutodebitResultProcess()) : that.getAutodebitResultProcess() != null) {
      return false;
    }
    if (arguments.containsKey("autodebitsSelected") != that.arguments.containsKey("autodebitsSelected")) {
      return false;
    }
    if (getAutodebitsSelected() != null ? !getAutodebitsSelected().equals(that.getAutodebitsSelected()) : that.getAutodebitsSelected() != null) {
      return false;
    }
    if (arguments.containsKey("message") != that.arguments.containsKey("message")) {
      return false;
    }
    if (getMessage() != null ? !getMessage().equals(that.getMessage()) : that.getMessage() != null) {
      return false;
    }
    if (arguments.containsKey("process") != that.arguments.containsKey("process")) {
      return false;
    }
    if (getProcess() != null ? !getProcess().equals(that.getProcess()) : that.getProcess() != null) {
      return false;
    }
    if (getActionId() != that.getActionId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Uses a 31-multiplier hash over the same four values and action id that equals compares, with
    // null counting as 0, so equal objects hash alike. For example, if every argument hashed to 0,
    // the result would be 31^5 = 28629151 plus the action id.
    int result = 1;
    result = 31 * result + (getAutodebitResultProcess() != null ? getAutodebitResultProcess().hashCode() : 0);
    result = 31 * result + (getAutodebitsSelected() != null ? getAutodebitsSelected().hashCode() : 0);
    result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
    result = 31 * result + (getProcess() != null ? getProcess().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionAutodebitReversaConfirmationFragmentToAutodebitReversaResultFragment(actionId=" + getActionId() + "){"
        + "autodebitResultProcess=" + getAutodebitResultProcess()
        + ", autodebitsSelected=" + getAutodebitsSelected()
        + ", message=" + getMessage()
        + ", process=" + getProcess()
        + "}";
  }
}
