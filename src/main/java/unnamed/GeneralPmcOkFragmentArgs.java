/*
 * Holds the four navigation arguments of a result screen in a name-keyed map: a message string and
 * three booleans, all required. fromBundle is the only method here that fills the map; it throws
 * IllegalArgumentException if any key is missing or the message is null. The getters cast map
 * entries back, and equals, hashCode and toString are built from those getters.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class GeneralPmcOkFragmentArgs implements NavArgs {
    /**
     * Keys are argument names; okMsg maps to a String and the rest to boxed Booleans. The field is
     * public and mutable, so the getters return whatever is stored in it.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static GeneralPmcOkFragmentArgs fromBundle(@NonNull Bundle bundle) {
        GeneralPmcOkFragmentArgs __result = new GeneralPmcOkFragmentArgs();
        // Sets the class loader the bundle uses when unparcelling its values.
        bundle.setClassLoader(GeneralPmcOkFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("okMsg")) {
            String okMsg;
            okMsg = bundle.getString("okMsg");
            // The key is present here, so null means a stored null, or a value that getString
            // cannot return as a String.
            if (okMsg == null) {
                throw new IllegalArgumentException(
                    "Argument \"okMsg\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("okMsg", okMsg);
        } else {
            throw new IllegalArgumentException(
                "Required argument \"okMsg\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("showTicketsBtn")) {
            // getBoolean returns false for a value that is not a boolean, so the key's presence
            // alone satisfies this check.
            boolean showTicketsBtn = bundle.getBoolean("showTicketsBtn");
            __result.arguments.put("showTicketsBtn", showTicketsBtn);
        } else {
            throw new IllegalArgumentException(
                "Required argument \"showTicketsBtn\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("isSube")) {
            boolean isSube = bundle.getBoolean("isSube");
            __result.arguments.put("isSube", isSube);
        } else {
            throw new IllegalArgumentException(
                "Required argument \"isSube\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("showGoToServicesPayment")) {
            boolean showGoToServicesPayment = bundle.getBoolean("showGoToServicesPayment");
            __result.arguments.put("showGoToServicesPayment", showGoToServicesPayment);
        } else {
            throw new IllegalArgumentException(
                "Required argument \"showGoToServicesPayment\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public boolean isSube() {
        // The cast unboxes the stored Boolean; an absent key would throw, but fromBundle
        // guarantees every key is present.
        return (boolean) arguments.get("isSube");
    }

    @NonNull
    public String getOkMsg() {
        return (String) arguments.get("okMsg");
    }

    public boolean isShowGoToServicesPayment() {
        return (boolean) arguments.get("showGoToServicesPayment");
    }

    public boolean isShowTicketsBtn() {
        return (boolean) arguments.get("showTicketsBtn");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || GeneralPmcOkFragmentArgs.class != object.getClass()) {
            return false;
        }
        GeneralPmcOkFragmentArgs that = (GeneralPmcOkFragmentArgs) object;
        // Key presence is compared before values, so two instances that differ only in which keys
        // exist are unequal.
        if (arguments.containsKey("okMsg") != that.arguments.containsKey("okMsg")) {
            return false;
        }
        if (getOkMsg() != null ? !getOkMsg().equals(that.getOkMsg()) : that.getOkMsg() != null) {
            return false;
        }
        if (arguments.containsKey("showTicketsBtn") != that.arguments.containsKey("showTicketsBtn")) {
            return false;
        }
        if (isShowTicketsBtn() != that.isShowTicketsBtn()) {
            return false;
        }
        if (arguments.containsKey("isSube") != that.arguments.containsKey("isSube")) {
            return false;
        }
        if (isSube() != that.isSube()) {
            return false;
        }
        if (arguments.containsKey("showGoToServicesPayment") != that.arguments.containsKey("showGoToServicesPayment")) {
            return false;
        }
        if (isShowGoToServicesPayment() != that.isShowGoToServicesPayment()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: with okMsg hash h and flags true, false, true, the result is
        // 31*(31*(31*(31+h)+1)+0)+1.
        result = 31 * result + (getOkMsg() != null ? getOkMsg().hashCode() : 0);
        result = 31 * result + (isShowTicketsBtn() ? 1 : 0);
        result = 31 * result + (isSube() ? 1 : 0);
        result = 31 * result + (isShowGoToServicesPayment() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GeneralPMCOkFragmentArgs{"
            + "okMsg=" + getOkMsg()
            + ", showTicketsBtn=" + isShowTicketsBtn()
            + ", isSube=" + isSube()
            + ", showGoToServicesPayment=" + isShowGoToServicesPayment()
            + "}";
    }
}
