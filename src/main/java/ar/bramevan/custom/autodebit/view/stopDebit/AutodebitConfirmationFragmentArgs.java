/*
 * Reads the confirmation screen's arguments from a navigation Bundle into a map. It throws
 * IllegalArgumentException as soon as a key is missing or its value is null. fromBundle fills the
 * map, and the getters cast the stored values back.
 */
package ar.bramevan.custom.autodebit.view.stopDebit;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import ar.bramevan.custom.autodebit.data.model.EftAccessions;

import java.util.HashMap;

/**
 * Arguments of the stop-debit confirmation: the process to run and the accessions it runs on
 * (both required).
 */
public class AutodebitConfirmationFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    @SuppressWarnings("unchecked")
    public static AutodebitConfirmationFragmentArgs fromBundle(@NonNull Bundle bundle) {
        AutodebitConfirmationFragmentArgs args = new AutodebitConfirmationFragmentArgs();
        // The class loader lets the Bundle rebuild the app's own Parcelable classes when it
        // unparcels them.
        bundle.setClassLoader(AutodebitConfirmationFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("process")) {
            throw new IllegalArgumentException("Required argument \"process\" is missing and does not have an android:defaultValue");
        }
        String process = bundle.getString("process");
        if (process == null) {
            throw new IllegalArgumentException("Argument \"process\" is marked as non-null but was passed a null value.");
        }
        args.arguments.put("process", process);
        // A missing key and a key holding null each fail with their own message, so the exception
        // shows which case occurred.
        if (!bundle.containsKey("autodebitsSelected")) {
            throw new IllegalArgumentException("Required argument \"autodebitsSelected\" is missing and does not have an android:defaultValue");
        }
        // getParcelableArray gives Parcelable[], so the elements are copied into a typed array.
        Parcelable[] parcelables = bundle.getParcelableArray("autodebitsSelected");
        if (parcelables == null) {
            throw new IllegalArgumentException("Argument \"autodebitsSelected\" is marked as non-null but was passed a null value.");
        }
        EftAccessions[] selected = new EftAccessions[parcelables.length];
        // arraycopy checks each element at run time: a Parcelable that is not an EftAccessions
        // throws ArrayStoreException. An empty array passes and gives an empty selection.
        System.arraycopy(parcelables, 0, selected, 0, parcelables.length);
        args.arguments.put("autodebitsSelected", selected);
        return args;
    }

    @NonNull
    public String getProcess() {
        return (String) this.arguments.get("process");
    }

    @NonNull
    public EftAccessions[] getAutodebitsSelected() {
        // Returns the stored array itself, so changes made through it show up in later calls.
        return (EftAccessions[]) this.arguments.get("autodebitsSelected");
    }
}
