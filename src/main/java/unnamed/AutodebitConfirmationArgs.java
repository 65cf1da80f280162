/*
 * Holds a confirmation screen's navigation arguments in a HashMap keyed by argument name.
 * fromBundle fills the map from a Bundle and throws if either of two values is missing or null: a
 * String under "process" and an EftAccessionsAccessions under "autodebitAccessionSelected". The
 * getters cast the map entries back. equals, hashCode and toString are built on those two getters.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import ar.bramevan.custom.autodebit.data.model.EftAccessionsAccessions;

import java.io.Serializable;
import java.util.HashMap;

public class AutodebitConfirmationArgs implements NavArgs {
    /**
     * An instance not built by fromBundle starts with an empty map, so both getters return null
     * for it.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static AutodebitConfirmationArgs fromBundle(@NonNull Bundle bundle) {
        AutodebitConfirmationArgs autodebitAccessionsConfirmationFragmentArgs = new AutodebitConfirmationArgs();
        // The checks are nested with process first, so a bundle missing both arguments reports
        // process, not the accession.
        if (CommonHelpers.bundleContainsKey(AutodebitConfirmationArgs.class, bundle, "process")) {
            String processValue = bundle.getString("process");
            if (processValue != null) {
                autodebitAccessionsConfirmationFragmentArgs.arguments.put("process", processValue);
                if (bundle.containsKey("autodebitAccessionSelected")) {
                    // This tests the class, not the value: it passes when EftAccessionsAccessions
                    // implements Parcelable or Serializable, and otherwise the unsupported-type
                    // exception is thrown even though a value is present.
                    if (Parcelable.class.isAssignableFrom(EftAccessionsAccessions.class) || Serializable.class.isAssignableFrom(EftAccessionsAccessions.class)) {
                        // bundle.get returns the raw value, which is cast here, so a stored value
                        // of another type fails with ClassCastException rather than
                        // IllegalArgumentException.
                        EftAccessionsAccessions autodebitAccessionSelected = (EftAccessionsAccessions) bundle.get("autodebitAccessionSelected");
                        if (autodebitAccessionSelected != null) {
                            autodebitAccessionsConfirmationFragmentArgs.arguments.put("autodebitAccessionSelected", autodebitAccessionSelected);
                        } else {
                            throw new IllegalArgumentException("Argument \"autodebitAccessionSelected\" is marked as non-null but was passed a null value.");
                        }
                    } else {
                        throw new UnsupportedOperationException(CommonHelpers.appendClassName(EftAccessionsAccessions.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
                    }
                } else {
                    throw new IllegalArgumentException("Required argument \"autodebitAccessionSelected\" is missing and does not have an android:defaultValue");
                }
            } else {
                throw new IllegalArgumentException("Argument \"process\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"process\" is missing and does not have an android:defaultValue");
        }
        return autodebitAccessionsConfirmationFragmentArgs;
    }

    @NonNull
    public EftAccessionsAccessions getAutodebitAccessionSelected() {
        return (EftAccessionsAccessions) this.arguments.get("autodebitAccessionSelected");
    }

    @NonNull
    public String getProcess() {
        return (String) this.arguments.get("process");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AutodebitConfirmationArgs.class != obj.getClass()) {
            return false;
        }
        AutodebitConfirmationArgs autodebitAccessionsConfirmationFragmentArgs = (AutodebitConfirmationArgs) obj;
        // Key presence is compared before the values; a key absent on both sides then matches,
        // because both getters return null.
        if (this.arguments.containsKey("process") != autodebitAccessionsConfirmationFragmentArgs.arguments.containsKey("process")) {
            return false;
        }
        if (getProcess() != null) {
            if (!getProcess().equals(autodebitAccessionsConfirmationFragmentArgs.getProcess())) {
                return false;
            }
        } else if (autodebitAccessionsConfirmationFragmentArgs.getProcess() != null) {
            return false;
        }
        if (this.arguments.containsKey("autodebitAccessionSelected") != autodebitAccessionsConfirmationFragmentArgs.arguments.containsKey("autodebitAccessionSelected")) {
            return false;
        }
        if (getAutodebitAccessionSelected() != null) {
            if (!getAutodebitAccessionSelected().equals(autodebitAccessionsConfirmationFragmentArgs.getAutodebitAccessionSelected())) {
                return false;
            }
        } else if (autodebitAccessionsConfirmationFragmentArgs.getAutodebitAccessionSelected() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Null values hash as 0, so an instance with both arguments null gives (0 + 31) * 31 + 0 =
        // 961. Equal instances get equal hashes because both methods read the same two getters.
        return ((getProcess() != null ? getProcess().hashCode() : 0) + 31) * 31 + (getAutodebitAccessionSelected() != null ? getAutodebitAccessionSelected().hashCode() : 0);
    }

    @Override
    public String toString() {
        // The label is the fixed text AutodebitAccessionsConfirmationFragmentArgs, not this
        // class's simple name.
        return CommonHelpers.newBuilderWithString("AutodebitAccessionsConfirmationFragmentArgs{process=").append(getProcess())
                .append(", autodebitAccessionSelected=").append(getAutodebitAccessionSelected()).append("}").toString();
    }
}
