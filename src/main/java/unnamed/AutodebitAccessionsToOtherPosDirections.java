/*
 * Carries the arguments of one Navigation component action: a required process string and an
 * optional selected accession set, stored in a map keyed by argument name. getArguments copies
 * them into a Bundle for the navigation controller. equals, hashCode and toString all include the
 * fixed action ID, so two directions match only when both arguments and the action agree.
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

public class AutodebitAccessionsToOtherPosDirections implements NavDirections {
    /**
     * Keys are the argument names used by the getters and by getArguments. The map is a raw type,
     * so every value is cast when read.
     */
    public final HashMap arguments = new HashMap<>();

    public AutodebitAccessionsToOtherPosDirections(String process, EftAccessionsAccessions autodebitsSelected) {
        // Only process is checked here; a null autodebitsSelected is accepted and stored, which
        // fits its @Nullable getter.
        if (process == null) {
            throw new IllegalArgumentException("Argument \"process\" is marked as non-null but was passed a null value.");
        }
        arguments.put("process", process);
        arguments.put("autodebitsSelected", autodebitsSelected);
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
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || AutodebitAccessionsToOtherPosDirections.class != object.getClass()) {
            return false;
        }
        AutodebitAccessionsToOtherPosDirections that = (AutodebitAccessionsToOtherPosDirections) object;
        // Key presence is compared before values, so a missing key and a key mapped to null are
        // told apart.
        if (arguments.containsKey("process") != that.arguments.containsKey("process")) {
            return false;
        }
        if (getProcess() != null ? !getProcess().equals(that.getProcess()) : that.getProcess() != null) {
            return false;
        }
        if (arguments.containsKey("autodebitsSelected") != that.arguments.containsKey("autodebitsSelected")) {
            return false;
        }
        if (getAutodebitsSelected() != null ? !getAutodebitsSelected().equals(that.getAutodebitsSelected())
                : that.getAutodebitsSelected() != null) {
            return false;
        }
        return getActionId() == that.getActionId();
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (arguments.containsKey("process")) {
            bundle.putString("process", (String) arguments.get("process"));
        }
        if (arguments.containsKey("autodebitsSelected")) {
            EftAccessionsAccessions autodebitsSelected = (EftAccessionsAccessions) arguments.get("autodebitsSelected");
            // The class check picks the Bundle method at runtime. A null value always takes the
            // Parcelable path, where casting null succeeds, so the key is still written, holding
            // null.
            if (Parcelable.class.isAssignableFrom(EftAccessionsAccessions.class) || autodebitsSelected == null) {
                bundle.putParcelable("autodebitsSelected", Parcelable.class.cast(autodebitsSelected));
            } else if (Serializable.class.isAssignableFrom(EftAccessionsAccessions.class)) {
                bundle.putSerializable("autodebitsSelected", Serializable.class.cast(autodebitsSelected));
            } else {
                // Reached only when the value is non-null and its type is neither Parcelable nor
                // Serializable.
                throw new UnsupportedOperationException(EftAccessionsAccessions.class.getName()
                        + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Uses a 31-based hash over the same fields that equals compares, so equal directions hash
        // equally; a null field adds 0.
        result = 31 * result + (getProcess() != null ? getProcess().hashCode() : 0);
        result = 31 * result + (getAutodebitsSelected() != null ? getAutodebitsSelected().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionAutodebitAccessionsResultFragmentToAutodebitOtherPOSFragment(actionId=" + getActionId()
                + "){process=" + getProcess() + ", autodebitsSelected=" + getAutodebitsSelected() + "}";
    }

    @Override
    public int getActionId() {
        // Fixed action ID; it takes part in equals, hashCode and toString.
        return 2131361942;
    }
}
