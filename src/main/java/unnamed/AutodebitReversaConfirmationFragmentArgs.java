/*
 * Typed navigation arguments for the autodebit reversal confirmation screen, holding a process
 * string and a selected EftAccessionsReversaHist in one untyped map. fromBundle fills that map: it
 * reads both keys from a Bundle and throws when a key is missing or holds null. The two getters
 * cast the stored values back. equals, hashCode and toString all read through those getters.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import ar.bramevan.custom.autodebit.data.model.EftAccessionsReversaHist;

import java.io.Serializable;
import java.util.HashMap;

public class AutodebitReversaConfirmationFragmentArgs implements NavArgs {
    /**
     * Keys are the argument names process and autodebitAccessionSelected. An instance made with
     * the implicit no-argument constructor starts with this map empty, so its getters return null.
     */
    public final HashMap arguments = new HashMap();


    @NonNull
    public static AutodebitReversaConfirmationFragmentArgs fromBundle(@NonNull Bundle bundle) {
        AutodebitReversaConfirmationFragmentArgs __result = new AutodebitReversaConfirmationFragmentArgs();
        // The class loader is set before any read so the Bundle can unmarshal the app's own
        // Parcelable or Serializable class stored under autodebitAccessionSelected.
        bundle.setClassLoader(AutodebitReversaConfirmationFragmentArgs.class.getClassLoader());
        if(bundle.containsKey("process")) {
            String process = bundle.getString("process");
            if(process == null)
                throw new IllegalArgumentException("Argument \"process\" is marked as non-null but was passed a null value.");
            __result.arguments.put("process", process);
        } else {
            throw new IllegalArgumentException("Required argument \"process\" is missing and does not have an android:defaultValue");
        }
        if(bundle.containsKey("autodebitAccessionSelected")) {
            // The check is made against a fixed class, so it gives the same answer on every call.
            // It throws only if EftAccessionsReversaHist is neither Parcelable nor Serializable.
            if(!Parcelable.class.isAssignableFrom(EftAccessionsReversaHist.class) && !Serializable.class.isAssignableFrom(EftAccessionsReversaHist.class)) {
                throw new UnsupportedOperationException(EftAccessionsReversaHist.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // bundle.get returns Object, so this cast throws ClassCastException if the key holds a
            // value of another type.
            EftAccessionsReversaHist autodebitAccessionSelected = (EftAccessionsReversaHist) bundle.get("autodebitAccessionSelected");
            if(autodebitAccessionSelected == null)
                throw new IllegalArgumentException("Argument \"autodebitAccessionSelected\" is marked as non-null but was passed a null value.");
            __result.arguments.put("autodebitAccessionSelected", autodebitAccessionSelected);
        } else {
            throw new IllegalArgumentException("Required argument \"autodebitAccessionSelected\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public EftAccessionsReversaHist getAutodebitAccessionSelected() {
        return (EftAccessionsReversaHist) arguments.get("autodebitAccessionSelected");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getProcess() {
        return (String) arguments.get("process");
    }


    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        // The class must match exactly, so an instance of a subclass never equals this one.
        if (object == null || AutodebitReversaConfirmationFragmentArgs.class != object.getClass()) return false;

        AutodebitReversaConfirmationFragmentArgs that = (AutodebitReversaConfirmationFragmentArgs) object;

        // Key presence is compared before the values, so an instance missing a key never equals
        // one that has it.
        if (arguments.containsKey("process") != that.arguments.containsKey("process"))
            return false;
        if (getProcess() != null ? !getProcess().equals(that.getProcess()) : that.getProcess() != null)
            return false;
        if (arguments.containsKey("autodebitAccessionSelected") != that.arguments.containsKey("autodebitAccessionSelected"))
            return false;
        if (getAutodebitAccessionSelected() != null ? !getAutodebitAccessionSelected().equals(that.getAutodebitAccessionSelected()) : that.getAutodebitAccessionSelected() != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: with both values absent the result is 31 * (31 * 1 + 0) + 0 = 961. A present
        // value adds its own hashCode at each step, in the same order as the values compared in
        // equals.
        result = 31 * result + (getProcess() != null ? getProcess().hashCode() : 0);
        result = 31 * result + (getAutodebitAccessionSelected() != null ? getAutodebitAccessionSelected().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AutodebitReversaConfirmationFragmentArgs{" +
                "process=" + getProcess() +
                ", autodebitAccessionSelected=" + getAutodebitAccessionSelected() +
                "}";
    }

}
