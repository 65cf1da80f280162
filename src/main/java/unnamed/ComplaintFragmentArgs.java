/*
 * Holds two required String navigation arguments, step and branch, taken from a Bundle. fromBundle
 * is the only code here that fills the arguments map. It throws IllegalArgumentException when
 * either key is absent or maps to null, so every instance it returns carries both. The getters
 * cast values out of the raw map. equals, hashCode and toString all read the arguments through
 * those getters.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ComplaintFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @NonNull
  @SuppressWarnings("unchecked")
  public static ComplaintFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ComplaintFragmentArgs __result = new ComplaintFragmentArgs();
    // Presence of step is checked through CommonHelpers.hasArgument with this class; branch below
    // uses Bundle.containsKey directly.
    if (CommonHelpers.hasArgument(ComplaintFragmentArgs.class, bundle, "step")) {
      String step;
      step = bundle.getString("step");
      // A key that is present but holds null is treated as an error in its own right, not as a
      // missing argument.
      if (step == null) {
        throw new  IllegalArgumentException("Argument \"step\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("step", step);
    }
    else {
      throw new  IllegalArgumentException("Required argument \"step\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("branch")) {
      String branch;
      branch = bundle.getString("branch");
      if (branch == null) {
        throw new  IllegalArgumentException("Argument \"branch\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("branch", branch);
    }
    else {
      throw new  IllegalArgumentException("Required argument \"branch\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getBranch() {
    // Returns null for an instance whose map lacks the key, such as one created with the
    // constructor instead of fromBundle.
    return (String) arguments.get("branch");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getStep() {
    return (String) arguments.get("step");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || ComplaintFragmentArgs.class != object.getClass()) {
        return false;
    }
    ComplaintFragmentArgs that = (ComplaintFragmentArgs) object;
    // Key presence is compared before the values because a missing key and a key mapped to null
    // both make getStep return null.
    if (arguments.containsKey("step") != that.arguments.containsKey("step")) {
      return false;
    }
    if (getStep() != null ? !getStep().equals(that.getStep()) : that.getStep() != null) {
      return false;
    }
    if (arguments.containsKey("branch") != that.arguments.containsKey("branch")) {
      return false;
    }
    if (getBranch() != null ? !getBranch().equals(that.getBranch()) : that.getBranch() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For step hash s and branch hash b, the result is (31 + s) * 31 + b; with s = 1 and b = 2
    // that is 994.
    result = 31 * result + (getStep() != null ? getStep().hashCode() : 0);
    result = 31 * result + (getBranch() != null ? getBranch().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return CommonHelpers.newStringBuilder("CreditCardGeneralInfoComplaintFragmentArgs{step=")
        .append(getStep())
        .append(", branch=").append(getBranch())
        .append("}").toString();
  }
}
