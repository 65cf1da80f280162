/*
 * Reads the other-POS list's arguments from a Bundle into a raw map, and the getters cast each
 * entry back by its key. fromBundle requires both keys to be present. "process" must also be
 * non-null, while "autodebitsSelected" may hold null, which getAutodebitsSelected then returns.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import ar.bramevan.custom.autodebit.data.model.EftAccessionsAccessions;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Arguments of the other-POS (stop debit) list: the process that led there (required) and the
 * accession it came from (may be null).
 */
public class AutodebitOtherPOSFragmentArgs implements NavArgs {
    /**
     * Keyed by "process" and "autodebitsSelected", the same strings the getters read.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    @SuppressWarnings("unchecked")
    public static AutodebitOtherPOSFragmentArgs fromBundle(@NonNull Bundle bundle) {
        AutodebitOtherPOSFragmentArgs args = new AutodebitOtherPOSFragmentArgs();
        bundle.setClassLoader(AutodebitOtherPOSFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("process")) {
            throw new IllegalArgumentException("Required argument \"process\" is missing and does not have an android:defaultValue");
        }
        String process = bundle.getString("process");
        if (process == null) {
            throw new IllegalArgumentException("Argument \"process\" is marked as non-null but was passed a null value.");
        }
        args.arguments.put("process", process);
        if (!bundle.containsKey("autodebitsSelected")) {
            throw new IllegalArgumentException("Required argument \"autodebitsSelected\" is missing and does not have an android:defaultValue");
        }
        Object selected = bundle.get("autodebitsSelected");
        // A non-null value that is neither Parcelable nor Serializable is rejected before the
        // cast; null passes through as an accession of null.
        if (selected != null && !(selected instanceof Parcelable) && !(selected instanceof Serializable)) {
            throw new UnsupportedOperationException(EftAccessionsAccessions.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // The cast throws ClassCastException if the stored object is some other Parcelable or
        // Serializable type.
        args.arguments.put("autodebitsSelected", (EftAccessionsAccessions) selected);
        return args;
    }

    @NonNull
    public String getProcess() {
        return (String) this.arguments.get("process");
    }

    @Nullable
    public EftAccessionsAccessions getAutodebitsSelected() {
        return (EftAccessionsAccessions) this.arguments.get("autodebitsSelected");
    }
}
