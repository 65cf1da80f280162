/*
 * Holds the one required string argument "status" for a navigation destination. fromBundle reads
 * it from a Bundle and stores it in a map. Equality, hash and text form all read it back through
 * getStatus, so two instances match exactly when their statuses match.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AutodebitAccessionsAdvancedSearchArgs implements NavArgs {
    /**
     * Keyed by argument name; fromBundle is the only shown code that fills it, with a single
     * "status" entry.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static AutodebitAccessionsAdvancedSearchArgs fromBundle(@NonNull Bundle bundle) {
        AutodebitAccessionsAdvancedSearchArgs __result = new AutodebitAccessionsAdvancedSearchArgs();
        // Setting the class loader before any read lets the bundle unpack its values with this
        // class's loader.
        bundle.setClassLoader(AutodebitAccessionsAdvancedSearchArgs.class.getClassLoader());
        if (bundle.containsKey("status")) {
            String status;
            status = bundle.getString("status");
            // A key that is present but null is rejected just like a missing key, so an instance
            // built by fromBundle always holds a non-null status.
            if (status == null) {
                throw new IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value.");
            }

            __result.arguments.put("status", status);
        } else {
            throw new IllegalArgumentException("Required argument \"status\" is missing and does not have an android:defaultValue");
        }

        return __result;
    }

    @NonNull
    public String getStatus() {
        return (String) this.arguments.get("status");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && (AutodebitAccessionsAdvancedSearchArgs.class==object.getClass())) {
            AutodebitAccessionsAdvancedSearchArgs that = (AutodebitAccessionsAdvancedSearchArgs) object;
            // Key presence is compared before the values, because getStatus returns null for an
            // absent key.
            if (this.arguments.containsKey("status") != that.arguments.containsKey("status")) {
                return false;
            } else {
                if (this.getStatus() != null) {
                    if (!this.getStatus().equals(that.getStatus())) {
                        return false;
                    }
                } else if (that.getStatus() != null) {
                    return false;
                }

                return true;
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        int result = 1;
        // Example: status "x" gives 31 * 1 + 120 = 151, and no status gives 31.
        result = 31 * result + (this.getStatus() != null ? this.getStatus().hashCode() : 0);
        return result;
    }

    public String toString() {
        return "AutodebitAccessionsAdvancedSearchFragmentArgs{status=" + this.getStatus() + "}";
    }
}
