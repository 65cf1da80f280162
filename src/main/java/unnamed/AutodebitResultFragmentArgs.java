/*
 * Holds the two navigation arguments of the autodebit result screen in a map keyed by argument
 * name: a process string and an array of EftAccessions. fromBundle reads both keys from a Bundle,
 * rejects absent or null values and stores them, so the getters return what was read. equals and
 * hashCode cover both entries, and the array is compared and hashed by its elements.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import ar.bramevan.custom.autodebit.data.model.EftAccessions;

import java.util.Arrays;
import java.util.HashMap;

public class AutodebitResultFragmentArgs implements NavArgs {
    /**
     * The map is raw and the getters cast back, so a value of another type stored under a key
     * fails with ClassCastException when read.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static AutodebitResultFragmentArgs fromBundle(@NonNull Bundle bundle) {
        AutodebitResultFragmentArgs autodebitResultFragmentArgs = new AutodebitResultFragmentArgs();
        // "process" is checked first, so when it is absent or null the method throws before the
        // array key is looked at.
        if (CommonHelpers.containsKeyWithClassLoader(AutodebitResultFragmentArgs.class, bundle, "process")) {
            String string = bundle.getString("process");
            if (string != null) {
                autodebitResultFragmentArgs.arguments.put("process", string);
                if (bundle.containsKey("autodebitsProcessed")) {
                    Object autodebitsProcessed;
                    Parcelable[] parcelableArray = bundle.getParcelableArray("autodebitsProcessed");
                    if (parcelableArray != null) {
                        // A typed array of the same length is filled by arraycopy so that the
                        // getter's cast to EftAccessions[] succeeds; arraycopy throws
                        // ArrayStoreException if any element is not an EftAccessions.
                        autodebitsProcessed = new EftAccessions[parcelableArray.length];
                        System.arraycopy(parcelableArray, 0, autodebitsProcessed, 0, parcelableArray.length);
                    } else {
                        autodebitsProcessed = null;
                    }
                    if (autodebitsProcessed != null) {
                        autodebitResultFragmentArgs.arguments.put("autodebitsProcessed", autodebitsProcessed);
                        return autodebitResultFragmentArgs;
                    } else {
                        throw new IllegalArgumentException("Argument \"autodebitsProcessed\" is marked as non-null but was passed a null value.");
                    }
                }
                throw new IllegalArgumentException("Required argument \"autodebitsProcessed\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"process\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"process\" is missing and does not have an android:defaultValue");
    }

    @NonNull
    public EftAccessions[] getAutodebitsProcessed() {
        return (EftAccessions[]) this.arguments.get("autodebitsProcessed");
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
        if (object == null || AutodebitResultFragmentArgs.class != object.getClass()) {
            return false;
        }
        AutodebitResultFragmentArgs autodebitResultFragmentArgs = (AutodebitResultFragmentArgs) object;
        // Key presence is compared before the values, so a map holding an entry and one lacking it
        // are unequal even when both getters would return null.
        if (this.arguments.containsKey("process") != autodebitResultFragmentArgs.arguments.containsKey("process")) {
            return false;
        }
        if (getProcess() == null ? autodebitResultFragmentArgs.getProcess() != null : !getProcess().equals(autodebitResultFragmentArgs.getProcess())) {
            return false;
        }
        if (this.arguments.containsKey("autodebitsProcessed") != autodebitResultFragmentArgs.arguments.containsKey("autodebitsProcessed")) {
            return false;
        }
        // Arrays.equals compares the arrays element by element with each element's equals, not by
        // array identity.
        if (Arrays.equals(getAutodebitsProcessed(), autodebitResultFragmentArgs.getAutodebitsProcessed())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For example, with process and the array both null the result is (0 + 31) * 31 + 0 = 961,
        // since Arrays.hashCode of null is 0.
        return (((getProcess() != null ? getProcess().hashCode() : 0) + 31) * 31) + Arrays.hashCode(getAutodebitsProcessed());
    }

    @Override
    public String toString() {
        StringBuilder builder = CommonHelpers.newBuilderWithString("AutodebitResultFragmentArgs{process=");
        builder.append(getProcess());
        builder.append(", autodebitsProcessed=");
        builder.append(getAutodebitsProcessed());
        builder.append("}");
        return builder.toString();
    }
}
