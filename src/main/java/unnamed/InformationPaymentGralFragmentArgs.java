/*
 * Navigation arguments for a destination that takes one message string. fromBundle copies the
 * message from a Bundle into the arguments map, getMessage reads it back, and equals, hashCode and
 * toString are derived from that single value.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class InformationPaymentGralFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    public static InformationPaymentGralFragmentArgs fromBundle(@NonNull Bundle bundle) {
        // A directly constructed instance has an empty map, so getMessage returns null.
        InformationPaymentGralFragmentArgs __result = new InformationPaymentGralFragmentArgs();
        // The Bundle's class loader is set to this class's loader before any value is read, so
        // values of app-defined types in the Bundle can be unmarshalled.
        bundle.setClassLoader(InformationPaymentGralFragmentArgs.class.getClassLoader());
        // The key is required: a Bundle without it throws IllegalArgumentException. A present key
        // with a null value is accepted and stored as null, which is why getMessage is nullable.
        if (bundle.containsKey("message")) {
            String message;
            message = bundle.getString("message");
            __result.arguments.put("message", message);
        } else {
            throw new IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @Nullable
    public String getMessage() {
        return (String) arguments.get("message");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (object != null && InformationPaymentGralFragmentArgs.class == object.getClass()) {
            InformationPaymentGralFragmentArgs that = (InformationPaymentGralFragmentArgs) object;
            // Key presence is compared first, so a missing key and a key mapped to null are not
            // treated as equal.
            if (arguments.containsKey("message") != that.arguments.containsKey("message")) {
                return false;
            }
            return getMessage() != null ? getMessage().equals(that.getMessage()) : that.getMessage() == null;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "InformationPaymentGralFragmentArgs{" +
               "message=" + getMessage() +
               "}";
    }
}
