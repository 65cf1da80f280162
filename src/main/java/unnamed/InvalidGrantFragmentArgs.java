/*
 * Navigation arguments for an invalid-grant screen, read from a Bundle into a map keyed by bank
 * and message. fromBundle requires both keys to be present; bank must also be non-null, while
 * message may be null. The getters read the map back, and equals, hashCode and toString are built
 * from those two values.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("unused")
public class InvalidGrantFragmentArgs implements NavArgs {

    /**
     * Untyped map keyed by argument name; fromBundle either puts both keys or throws.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public static InvalidGrantFragmentArgs fromBundle(@NonNull Bundle bundle) {
        InvalidGrantFragmentArgs __result = new InvalidGrantFragmentArgs();
        // Sets this class's loader on the bundle before any value is read from it.
        bundle.setClassLoader(InvalidGrantFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("bank")) {
            String bank;
            bank = bundle.getString("bank");
            if (bank == null) {
                throw new IllegalArgumentException("Argument \"bank\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("bank", bank);
        } else {
            // A missing key throws instead of taking a default; a bundle holding only message
            // fails here, on bank.
            throw new IllegalArgumentException("Required argument \"bank\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("message")) {
            String message;
            message = bundle.getString("message");
            // Unlike bank, a null message is accepted and stored under its key.
            __result.arguments.put("message", message);
        } else {
            throw new IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public String getBank() {
        return (String) arguments.get("bank");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getMessage() {
        return (String) arguments.get("message");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || InvalidGrantFragmentArgs.class != object.getClass()) {
            return false;
        }
        InvalidGrantFragmentArgs that = (InvalidGrantFragmentArgs) object;
        // Key presence is compared before the values, so an instance holding message as null
        // differs from one without the key, even though both getters return null.
        if (arguments.containsKey("bank") != that.arguments.containsKey("bank")) {
            return false;
        }
        if (getBank() != null ? !getBank().equals(that.getBank()) : that.getBank() != null) {
            return false;
        }
        if (arguments.containsKey("message") != that.arguments.containsKey("message")) {
            return false;
        }
        if (getMessage() != null ? !getMessage().equals(that.getMessage()) : that.getMessage() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-based combination, with null counted as 0; with both values null, the
        // result is 31 * (31 * 1 + 0) + 0 = 961.
        int result = 1;
        result = 31 * result + (getBank() != null ? getBank().hashCode() : 0);
        result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "OADebitInvalidGrantFragmentArgs{"
                + "bank=" + getBank()
                + ", message=" + getMessage()
                + "}";
    }
}
