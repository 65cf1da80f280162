/*
 * Describes one navigation action and its two string arguments, step and branch, which the
 * constructor requires to be non-null and stores in a map. getArguments copies them into a Bundle
 * under the same keys. Equality and hashing cover both strings plus the fixed action id, so two
 * directions with equal arguments are interchangeable.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class CreditCardComplaintStep1Directions implements NavDirections {
    /**
     * The constructor either leaves both the step and branch keys set or throws before returning.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Both strings are checked and step is checked first, so a null step is reported even when
     * branch is also null.
     */
    public CreditCardComplaintStep1Directions(@NonNull String stepValue, @NonNull String branchValue) {
        if (stepValue != null) {
            this.arguments.put("step", stepValue);
            if (branchValue != null) {
                this.arguments.put("branch", branchValue);
            } else {
                throw new IllegalArgumentException("Argument \"branch\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Argument \"step\" is marked as non-null but was passed a null value.");
        }
    }

    public int getActionId() {
        // Fixed resource identifier for this action. It also takes part in equals, hashCode and
        // toString.
        return 2131361994;
    }

    @NonNull
    public Bundle getArguments() {
        // A new Bundle is built on every call, so changing the returned bundle does not change
        // this object's map.
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("step")) {
            bundle.putString("step", (String) this.arguments.get("step"));
        }
        if (this.arguments.containsKey("branch")) {
            bundle.putString("branch", (String) this.arguments.get("branch"));
        }
        return bundle;
    }

    @NonNull
    public String getBranch() {
        return (String) this.arguments.get("branch");
    }

    @NonNull
    public String getStep() {
        return (String) this.arguments.get("step");
    }

    public int hashCode() {
        // For step "a" (hash 97) and branch "b" (hash 98), this is ((97+31)*31+98)*31 = 126046
        // plus the action id.
        return (((((getStep() != null ? getStep().hashCode() : 0) + 31) * 31) + (getBranch() != null ? getBranch().hashCode() : 0)) * 31) + getActionId();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CreditCardComplaintStep1Directions.class != obj.getClass()) {
            return false;
        }
        CreditCardComplaintStep1Directions creditCardComplaintStep1Directions = (CreditCardComplaintStep1Directions) obj;
        // Key presence is checked before each value, so a missing key and a key holding null are
        // told apart.
        if (this.arguments.containsKey("step") != creditCardComplaintStep1Directions.arguments.containsKey("step")) {
            return false;
        }
        if (getStep() != null ? !getStep().equals(creditCardComplaintStep1Directions.getStep()) : creditCardComplaintStep1Directions.getStep() != null) {
            return false;
        }
        if (this.arguments.containsKey("branch") != creditCardComplaintStep1Directions.arguments.containsKey("branch")) {
            return false;
        }
        if (getBranch() != null ? !getBranch().equals(creditCardComplaintStep1Directions.getBranch()) : creditCardComplaintStep1Directions.getBranch() != null) {
            return false;
        }
        return getActionId() == creditCardComplaintStep1Directions.getActionId();
    }

    public String toString() {
        return "ActionCreditCardComplaintStep1ToCreditCardGeneralInfoComplaint(actionId=" + getActionId() + "){step=" + getStep() + ", branch=" + getBranch() + "}";
    }
}
