/*
 * Navigation arguments with a single boolean. fromBundle copies it into the map, and the getter,
 * equals, hashCode and toString all read it back from that map.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of the already-cancelled screen: finishOnClose, as ActionGlobalAlreadyCancelledFragment
 * puts it. A bundle without the key reads as false.
 */
public class AlreadyCancelledFragmentArgs implements NavArgs {

    @NonNull
    public final HashMap arguments = new HashMap();

    @NonNull
    public static AlreadyCancelledFragmentArgs fromBundle(@NonNull Bundle bundle) {
        AlreadyCancelledFragmentArgs args = new AlreadyCancelledFragmentArgs();
        bundle.setClassLoader(AlreadyCancelledFragmentArgs.class.getClassLoader());
        args.arguments.put("finishOnClose", bundle.getBoolean("finishOnClose", false));
        return args;
    }

    public boolean getFinishOnClose() {
        // Unboxes the map value, so it needs an instance built by fromBundle: on one made with the
        // bare constructor the key is missing, the cast gives null, and unboxing throws
        // NullPointerException.
        return (Boolean) this.arguments.get("finishOnClose");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        // Two instances are equal exactly when their flags match.
        return getFinishOnClose() == ((AlreadyCancelledFragmentArgs) object).getFinishOnClose();
    }

    @Override
    public int hashCode() {
        // Gives 32 for true and 31 for false, so equal instances always hash alike.
        return 31 + (getFinishOnClose() ? 1 : 0);
    }

    @Override
    public String toString() {
        return "AlreadyCancelledFragmentArgs{finishOnClose=" + getFinishOnClose() + "}";
    }
}
