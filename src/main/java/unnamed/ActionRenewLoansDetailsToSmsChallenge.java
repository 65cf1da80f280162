/*
 * Carries the two arguments for one navigation action, from the renew-loans details screen to an
 * SMS challenge screen, and turns them into a Bundle for the navigation library. The constructor
 * stores both values in arguments under fixed string keys. getArguments, the getters, equals,
 * hashCode and toString all read them back through those same keys, so a key spelled differently
 * in one place would silently drop that value. Two instances are equal when both stored values and
 * the action id match.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ar.bramevan.custom.challenge.sms.SMSChallengeParameters;
import ar.bramevan.custom.renewLoan.ui.RenewLoansSmsChallengeNavigator;

import java.io.Serializable;
import java.util.HashMap;

public class ActionRenewLoansDetailsToSmsChallenge implements NavDirections {
    /**
     * Raw map keyed by argument name and filled by the constructor; values come back out through
     * unchecked casts in the getters.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Each argument is checked before it is stored, so a null initialParameters throws before
     * navigator is even looked at, and no half-built object is left behind.
     */
    public ActionRenewLoansDetailsToSmsChallenge(@NonNull SMSChallengeParameters initialParameters, @NonNull RenewLoansSmsChallengeNavigator navigator) {

        if (initialParameters == null) {
            throw new IllegalArgumentException("Argument \"initialParameters\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("initialParameters", initialParameters);
        if (navigator == null) {
            throw new IllegalArgumentException("Argument \"navigator\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("navigator", navigator);
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        if (arguments.containsKey("initialParameters")) {
            SMSChallengeParameters initialParameters = (SMSChallengeParameters) arguments.get("initialParameters");
            // The branch depends on the declared class, not on the runtime value, so every
            // instance takes the same branch. A null value always goes to putParcelable, because
            // casting null never fails.
            if (Parcelable.class.isAssignableFrom(SMSChallengeParameters.class) || initialParameters == null) {
                __outBundle.putParcelable("initialParameters", Parcelable.class.cast(initialParameters));
            } else if (Serializable.class.isAssignableFrom(SMSChallengeParameters.class)) {
                __outBundle.putSerializable("initialParameters", Serializable.class.cast(initialParameters));
            } else {
                // Reached only when the declared type is neither Parcelable nor Serializable, in
                // which case the argument cannot be placed in a Bundle at all.
                throw new UnsupportedOperationException(SMSChallengeParameters.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("navigator")) {
            RenewLoansSmsChallengeNavigator navigator = (RenewLoansSmsChallengeNavigator) arguments.get("navigator");
            if (Parcelable.class.isAssignableFrom(RenewLoansSmsChallengeNavigator.class) || navigator == null) {
                __outBundle.putParcelable("navigator", Parcelable.class.cast(navigator));
            } else if (Serializable.class.isAssignableFrom(RenewLoansSmsChallengeNavigator.class)) {
                __outBundle.putSerializable("navigator", Serializable.class.cast(navigator));
            } else {
                throw new UnsupportedOperationException(RenewLoansSmsChallengeNavigator.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __outBundle;
    }

    @Override
    public int getActionId() {
        // Resource id of the navigation action; the same constant also takes part in equals and
        // hashCode.
        return R.id.action_renewLoansDetailsFragment_to_smsChallengeFragment2;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SMSChallengeParameters getInitialParameters() {
        return (SMSChallengeParameters) arguments.get("initialParameters");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RenewLoansSmsChallengeNavigator getNavigator() {
        return (RenewLoansSmsChallengeNavigator) arguments.get("navigator");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || ActionRenewLoansDetailsToSmsChallenge.class != object.getClass()) {
            return false;
        }

        ActionRenewLoansDetailsToSmsChallenge that = (ActionRenewLoansDetailsToSmsChallenge) object;
        if (arguments.containsKey("initialParameters") != that.arguments.containsKey("initialParameters")) {
            return false;
        }
        // Null-safe comparison: two nulls count as equal, otherwise the stored object's own equals
        // decides.
        if (getInitialParameters() != null ? !getInitialParameters().equals(that.getInitialParameters()) : that.getInitialParameters() != null) {
            return false;
        }
        if (arguments.containsKey("navigator") != that.arguments.containsKey("navigator")) {
            return false;
        }
        if (getNavigator() != null ? !getNavigator().equals(that.getNavigator()) : that.getNavigator() != null) {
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
        // The 31-multiplier fold gives 31*(31*(31 + a) + b) + c for value hashes a and b and
        // action id c, and a null value contributes 0.
        result = 31 * result + (getInitialParameters() != null ? getInitialParameters().hashCode() : 0);
        result = 31 * result + (getNavigator() != null ? getNavigator().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionRenewLoansDetailsFragmentToSmsChallengeFragment(actionId=" + getActionId() + "){"
                + "initialParameters=" + getInitialParameters()
                + ", navigator=" + getNavigator()
                + "}";
    }
}
