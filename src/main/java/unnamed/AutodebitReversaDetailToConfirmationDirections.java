/*
 * Holds the two navigation arguments passed from the autodebit reversal detail screen to its
 * confirmation screen, and packs them into a Bundle for the Navigation component. The constructor
 * fills one map, which the getters, equals, hashCode, getArguments and toString all read. The
 * constructor rejects null for either argument, so both keys are always present once it returns.
 * The DirectionsMarker parameter is not used.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ar.bramevan.custom.autodebit.data.model.EftAccessionsReversaHist;

import java.io.Serializable;
import java.util.HashMap;

public class AutodebitReversaDetailToConfirmationDirections implements NavDirections {
    /**
     * The keys are "process" and "autodebitAccessionSelected". The map is raw, so every read casts
     * the value back to its type.
     */
    public final HashMap arguments;

    public AutodebitReversaDetailToConfirmationDirections(String processValue, EftAccessionsReversaHist eftAccessionsReversaHist, DirectionsMarker marker) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        // The process value is checked first. If both arguments are null, the exception names
        // "process".
        if (processValue != null) {
            hashMap.put("process", processValue);
            if (eftAccessionsReversaHist != null) {
                hashMap.put("autodebitAccessionSelected", eftAccessionsReversaHist);
                // Returning here skips both throws, so the map holds both arguments only on this
                // path.
                return;
            }
            throw new IllegalArgumentException("Argument \"autodebitAccessionSelected\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Argument \"process\" is marked as non-null but was passed a null value.");
    }

    @NonNull
    public EftAccessionsReversaHist getAutodebitAccessionSelected() {
        return (EftAccessionsReversaHist) this.arguments.get("autodebitAccessionSelected");
    }

    @NonNull
    public String getProcess() {
        return (String) this.arguments.get("process");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || AutodebitReversaDetailToConfirmationDirections.class != object.getClass()) {
            return false;
        }
        AutodebitReversaDetailToConfirmationDirections other = (AutodebitReversaDetailToConfirmationDirections) object;
        // Equality compares whether each key is present, then each value with null-aware equals,
        // then the action id.
        if (this.arguments.containsKey("process") != other.arguments.containsKey("process")) {
            return false;
        }
        if (getProcess() != null ? !getProcess().equals(other.getProcess()) : other.getProcess() != null) {
            return false;
        }
        if (this.arguments.containsKey("autodebitAccessionSelected") != other.arguments.containsKey("autodebitAccessionSelected")) {
            return false;
        }
        if (getAutodebitAccessionSelected() != null ? !getAutodebitAccessionSelected().equals(other.getAutodebitAccessionSelected()) : other.getAutodebitAccessionSelected() != null) {
            return false;
        }
        return getActionId() == other.getActionId();
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        // This fixed action id identifies the navigation action. It is part of equals and
        // hashCode.
        return 2131361953;
    }

    @Override // androidx.navigation.NavDirections
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("process")) {
            bundle.putString("process", (String) this.arguments.get("process"));
        }
        if (this.arguments.containsKey("autodebitAccessionSelected")) {
            EftAccessionsReversaHist eftAccessionsReversaHist = (EftAccessionsReversaHist) this.arguments.get("autodebitAccessionSelected");
            // The branch is chosen from the declared class, not from the value's runtime type.
            // Parcelable types, and any null value, go through putParcelable. A non-null value of
            // a Serializable type goes through putSerializable. A non-null value of any other type
            // throws UnsupportedOperationException.
            if (!Parcelable.class.isAssignableFrom(EftAccessionsReversaHist.class) && eftAccessionsReversaHist != null) {
                if (Serializable.class.isAssignableFrom(EftAccessionsReversaHist.class)) {
                    bundle.putSerializable("autodebitAccessionSelected", Serializable.class.cast(eftAccessionsReversaHist));
                } else {
                    throw new UnsupportedOperationException(CommonHelpers.appendClassName(EftAccessionsReversaHist.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
                }
            } else {
                bundle.putParcelable("autodebitAccessionSelected", Parcelable.class.cast(eftAccessionsReversaHist));
            }
        }
        return bundle;
    }

    @Override
    public int hashCode() {
        // The hash is ((p + 31) * 31 + a) * 31 + actionId, where a null field contributes 0, and
        // int overflow wraps. For example, with p = 0 and a = 0 it is 961 * 31 + actionId, which
        // is 29791 + actionId.
        return ((((getProcess() != null ? getProcess().hashCode() : 0) + 31) * 31) + (getAutodebitAccessionSelected() != null ? getAutodebitAccessionSelected().hashCode() : 0)) * 31 + getActionId();
    }

    @Override // java.lang.Object
    public String toString() {
        // The text names the navigation action and lists its id and both argument values.
        return CommonHelpers.newBuilder("ActionAutodebitReversaDetailFragmentToAutodebitReversaConfirmationFragment(actionId=").append(getActionId()).append("){process=").append(getProcess()).append(", autodebitAccessionSelected=").append(getAutodebitAccessionSelected()).append("}").toString();
    }
}
