/*
 * Carries the two string arguments, step and branch, for one navigation action and returns that
 * action's fixed id, as NavDirections requires. The constructor fills a key map, and getArguments
 * copies it into a Bundle for the navigation component. equals, hashCode and toString read the
 * same map plus the fixed action id.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class ComplaintStepDirections implements NavDirections {
  /**
   * Keyed by the exact strings "step" and "branch"; the getters, equals, hashCode and getArguments
   * all look entries up by those names, so renaming one key means changing every use.
   */
  public final HashMap arguments = new HashMap();
  /**
   * The null checks run at runtime because the NonNull annotations alone do not stop a null. Step
   * is stored before branch is checked, but a null branch still throws before any object is
   * returned.
   */
  public ComplaintStepDirections(@NonNull String step, @NonNull String branch) {
    if (step == null) {
      throw new IllegalArgumentException("Argument \"step\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("step", step);
    if (branch == null) {
      throw new IllegalArgumentException("Argument \"branch\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("branch", branch);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getBranch() {
    return (String) arguments.get("branch");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getStep() {
    return (String) arguments.get("step");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || ComplaintStepDirections.class != object.getClass()) {
        return false;
    }
    ComplaintStepDirections that = (ComplaintStepDirections) object;
    // Key presence is compared before the values, so two instances are equal only when they hold
    // the same keys, the same step and branch, and the same action id.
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
    if (getActionId() != that.getActionId()) {
      return false;
    }
    return true;
  }

  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    // Only keys present in the map are copied, each as a String under the same name.
    if (arguments.containsKey("step")) {
      String step = (String) arguments.get("step");
      __outBundle.putString("step", step);
    }
    if (arguments.containsKey("branch")) {
      String branch = (String) arguments.get("branch");
      __outBundle.putString("branch", branch);
    }
    return __outBundle;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getStep() != null ? getStep().hashCode() : 0);
    result = 31 * result + (getBranch() != null ? getBranch().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    final StringBuilder sb = CommonHelpers.newBuilderWithString("");
    sb.append("ActionCreditCardComplaintStep2ToCreditCardGeneralInfoComplaint").append("(actionId=").append(getActionId()).append("){");
    sb.append("step=").append(getStep());
    sb.append(", ");
    sb.append("branch=").append(getBranch());
    sb.append("}");
    return sb.toString();
  }

  @Override
  public int getActionId() {
    return R.id.action_credit_card_complaint_step2_to_credit_card_general_info_complaint;
  }
}
