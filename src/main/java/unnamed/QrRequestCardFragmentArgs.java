/*
 * Navigation arguments for a screen that takes one required int, btnAction, which is read from a
 * Bundle into a map. fromBundle throws when the key is absent, so every instance it builds holds
 * the value. Equality, hash code and text form all read the value through getBtnAction.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class QrRequestCardFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name, with the int stored boxed.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static QrRequestCardFragmentArgs fromBundle(@NonNull Bundle bundle) {
        QrRequestCardFragmentArgs qrRequestCardFragmentArgs = new QrRequestCardFragmentArgs();
        // Presence is checked before reading because getInt would silently return 0 for a missing
        // key.
        if (CommonHelpers.bundleHasKey(QrRequestCardFragmentArgs.class, bundle, "btnAction")) {
            int i = bundle.getInt("btnAction");
            qrRequestCardFragmentArgs.arguments.put("btnAction", i);
            return qrRequestCardFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"btnAction\" is missing and does not have an android:defaultValue");
    }

    public int getBtnAction() {
        // Unboxing throws NullPointerException on an instance built outside fromBundle, whose map
        // is empty.
        return (int) arguments.get("btnAction");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || QrRequestCardFragmentArgs.class != other.getClass()) {
            return false;
        }
        QrRequestCardFragmentArgs that = (QrRequestCardFragmentArgs) other;
        // Two instances differ if only one of them has the key.
        if (arguments.containsKey("btnAction") != that.arguments.containsKey("btnAction")) {
            return false;
        }
        return getBtnAction() == that.getBtnAction();
    }

    @Override
    public int hashCode() {
        // The hash is the value plus 31, so btnAction 2 hashes to 33; equal values always give
        // equal hashes.
        return getBtnAction() + 31;
    }

    @Override
    public String toString() {
        return "QRRequestCardFragmentArgs{"
                + "btnAction=" + getBtnAction()
                + "}";
    }
}
