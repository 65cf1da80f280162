/*
 * Rebuilds typed navigation arguments for an autodebit reversal result screen from a Bundle and
 * exposes them through typed getters. fromBundle checks the four required keys in a fixed order
 * (autodebitResultProcess, autodebitsSelected, message, process), throws on the first missing or
 * invalid one, and otherwise copies each value into the shared arguments map. The getters, equals,
 * hashCode and toString all read that same map, so two instances compare equal when they hold the
 * same keys and values.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import ar.bramevan.custom.autodebit.data.model.AutodebitProcessResponse;
import ar.bramevan.custom.autodebit.data.model.EftAccessionsReversaHist;

import java.io.Serializable;
import java.util.HashMap;

public class AutodebitReversaResultFragmentArgs implements NavArgs {
    /**
     * Holds the argument values keyed by the four names. It starts empty and is filled only by
     * fromBundle, so an instance built with the implicit constructor has no keys and every getter
     * returns null.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static AutodebitReversaResultFragmentArgs fromBundle(@NonNull Bundle bundle) {
        AutodebitReversaResultFragmentArgs __result = new AutodebitReversaResultFragmentArgs();
        // Sets the class loader so the Parcelable or Serializable app classes stored in the bundle
        // can be unmarshalled when they are read.
        bundle.setClassLoader(AutodebitReversaResultFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("autodebitResultProcess")) {
            // This check depends only on the class and not on the bundle. It passes when
            // AutodebitProcessResponse is Parcelable or Serializable, so a bundle of that class
            // can be cast.
            if (!Parcelable.class.isAssignableFrom(AutodebitProcessResponse.class) && !Serializable.class.isAssignableFrom(AutodebitProcessResponse.class)) {
                throw new UnsupportedOperationException(AutodebitProcessResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                // Only the key's presence is required here: a null stored under
                // autodebitResultProcess is accepted, which matches the @Nullable getter.
                AutodebitProcessResponse autodebitResultProcess = (AutodebitProcessResponse) bundle.get("autodebitResultProcess");
                __result.arguments.put("autodebitResultProcess", autodebitResultProcess);
                if (!bundle.containsKey("autodebitsSelected")) {
                    throw new IllegalArgumentException("Required argument \"autodebitsSelected\" is missing and does not have an android:defaultValue");
                } else if (!Parcelable.class.isAssignableFrom(EftAccessionsReversaHist.class) && !Serializable.class.isAssignableFrom(EftAccessionsReversaHist.class)) {
                    throw new UnsupportedOperationException(EftAccessionsReversaHist.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                } else {
                    // As with autodebitResultProcess, a present but null value is accepted and
                    // stored.
                    EftAccessionsReversaHist autodebitsSelected = (EftAccessionsReversaHist) bundle.get("autodebitsSelected");
                    __result.arguments.put("autodebitsSelected", autodebitsSelected);
                    if (!bundle.containsKey("message")) {
                        throw new IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue");
                    } else {
                        // Unlike the two object arguments, both string arguments must be present
                        // and non-null. A key mapped to null fails at the next check.
                        String message = bundle.getString("message");
                        if (message == null) {
                            throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
                        } else {
                            __result.arguments.put("message", message);
                            if (!bundle.containsKey("process")) {
                                throw new IllegalArgumentException("Required argument \"process\" is missing and does not have an android:defaultValue");
                            } else {
                                String process = bundle.getString("process");
                                if (process == null) {
                                    throw new IllegalArgumentException("Argument \"process\" is marked as non-null but was passed a null value.");
                                } else {
                                    __result.arguments.put("process", process);
                                    return __result;
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Reached when the first required key is absent, before any other key is examined.
            throw new IllegalArgumentException("Required argument \"autodebitResultProcess\" is missing and does not have an android:defaultValue");
        }
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public AutodebitProcessResponse getAutodebitResultProcess() {
        return (AutodebitProcessResponse) arguments.get("autodebitResultProcess");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public EftAccessionsReversaHist getAutodebitsSelected() {
        return (EftAccessionsReversaHist) arguments.get("autodebitsSelected");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMessage() {
        return (String) arguments.get("message");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getProcess() {
        return (String) arguments.get("process");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Exact class comparison rather than instanceof, so a subclass instance never equals this
        // one.
        if (object == null || AutodebitReversaResultFragmentArgs.class != object.getClass()) {
            return false;
        }
        AutodebitReversaResultFragmentArgs that = (AutodebitReversaResultFragmentArgs) object;
        // Key presence is compared before values. Otherwise an instance missing a key would equal
        // one that stores null under it, because both getters return null.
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
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the four values in a fixed order with the 31 multiplier, using 0 for null. With
        // all four null, the result goes 1, 31, 961, 29791, then 923521. Instances equal under
        // equals hold equal values and so get equal hashes.
        int result = 1;
        result = 31 * result + (getAutodebitResultProcess() != null ? getAutodebitResultProcess().hashCode() : 0);
        result = 31 * result + (getAutodebitsSelected() != null ? getAutodebitsSelected().hashCode() : 0);
        result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
        result = 31 * result + (getProcess() != null ? getProcess().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AutodebitReversaResultFragmentArgs{"
                + "autodebitResultProcess=" + getAutodebitResultProcess()
                + ", autodebitsSelected=" + getAutodebitsSelected()
                + ", message=" + getMessage()
                + ", process=" + getProcess()
                + "}";
    }
}
