/*
 * Rebuilds the typed arguments of an accession-detail screen from a navigation Bundle and exposes
 * them through getters. fromBundle is the entry point: it reads "process" and then
 * "autodebitAccession" and stores both in the arguments map. The getters, equals, hashCode and
 * toString all read from that map. Both arguments are required, and fromBundle throws
 * IllegalArgumentException if either is missing or null.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import ar.bramevan.custom.autodebit.data.model.EftAccessionsAccessions;

import java.io.Serializable;
import java.util.HashMap;

public class AutodebitAccessionDetailFragmentArgs implements NavArgs {
  @NonNull
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static AutodebitAccessionDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AutodebitAccessionDetailFragmentArgs __result = new AutodebitAccessionDetailFragmentArgs();
    // The class loader is set first so that bundle.get below can rebuild the custom
    // EftAccessionsAccessions value.
    bundle.setClassLoader(AutodebitAccessionDetailFragmentArgs.class.getClassLoader());
    // "process" is checked first; if it is missing, the method throws before looking at the
    // accession.
    if (bundle.containsKey("process")) {
      String process;
      process = bundle.getString("process");
      if (process == null) {
        throw new IllegalArgumentException("Argument \"process\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("process", process);
    } else {
      throw new IllegalArgumentException("Required argument \"process\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("autodebitAccession")) {
      EftAccessionsAccessions autodebitAccession;
      // The test is on the class, so every call either reaches bundle.get or throws.
      if (Parcelable.class.isAssignableFrom(EftAccessionsAccessions.class) || Serializable.class.isAssignableFrom(EftAccessionsAccessions.class)) {
        // bundle.get returns the stored object whether it went in as Parcelable or Serializable,
        // so a single cast covers both cases.
        autodebitAccession = (EftAccessionsAccessions) bundle.get("autodebitAccession");
      } else {
        throw new UnsupportedOperationException(EftAccessionsAccessions.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but holds null is rejected like a missing key, only with a different
      // message.
      if (autodebitAccession == null) {
        throw new IllegalArgumentException("Argument \"autodebitAccession\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("autodebitAccession", autodebitAccession);
    } else {
      throw new IllegalArgumentException("Required argument \"autodebitAccession\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public EftAccessionsAccessions getAutodebitAccession() {
    return (EftAccessionsAccessions) arguments.get("autodebitAccession");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getProcess() {
    return (String) arguments.get("process");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || AutodebitAccessionDetailFragmentArgs.class != object.getClass()) {
        return false;
    }
    AutodebitAccessionDetailFragmentArgs that = (AutodebitAccessionDetailFragmentArgs) object;
    // Each key is compared in two steps: presence must match first, then the values, where null
    // equals only null.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Fold starts at 1 and multiplies by 31 per field, with process first; for example, a process
    // hash of 5 and a null accession give (31·1+5)·31+0 = 1116.
    result = 31 * result + (getProcess() != null ? getProcess().hashCode() : 0);
    result = 31 * result + (getAutodebitAccession() != null ? getAutodebitAccession().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AutodebitAccessionDetailFragmentArgs{"
        + "process=" + getProcess()
        + ", autodebitAccession=" + getAutodebitAccession()
        + "}";
  }
}
