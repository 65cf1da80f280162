/*
 * Holds the navigation arguments for one destination, read from a Bundle into a map keyed by
 * argument name. fromBundle requires a non-null title and copies showBackButton and nextAction
 * only when the bundle contains them. The getters, equals, hashCode and toString all read from
 * that same map, so the map is the only state.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AccountsRequiredFragmentArgs implements NavArgs {

    /**
     * A key is present only when its argument was found in the bundle. The boolean and int getters
     * unbox the stored value, so calling them for an absent key throws a NullPointerException.
     */
    @NonNull
    public final HashMap arguments = new HashMap();

    @NonNull
    public static AccountsRequiredFragmentArgs fromBundle(@NonNull Bundle bundle) {
        AccountsRequiredFragmentArgs accountsRequiredFragmentArgs = new AccountsRequiredFragmentArgs();
        // The class loader is set before any value is read, so the bundle unmarshals its contents
        // with this class's loader.
        bundle.setClassLoader(AccountsRequiredFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("showBackButton")) {
            accountsRequiredFragmentArgs.arguments.put("showBackButton", Boolean.valueOf(bundle.getBoolean("showBackButton")));
        }
        if (bundle.containsKey("title")) {
            String string = bundle.getString("title");
            // A title key that holds null is rejected like a missing one: both cases throw
            // IllegalArgumentException, and the args object is never returned.
            if (string != null) {
                accountsRequiredFragmentArgs.arguments.put("title", string);
            } else {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("nextAction")) {
            accountsRequiredFragmentArgs.arguments.put("nextAction", Integer.valueOf(bundle.getInt("nextAction")));
        }
        return accountsRequiredFragmentArgs;
    }

    public int getNextAction() {
        return ((Integer) this.arguments.get("nextAction")).intValue();
    }

    public boolean isShowBackButton() {
        return ((Boolean) this.arguments.get("showBackButton")).booleanValue();
    }

    @NonNull
    public String getTitle() {
        return (String) this.arguments.get("title");
    }

    public int hashCode() {
        // Each argument is folded in with factor 31. For example, showBackButton true, title "A"
        // (hash 65) and nextAction 2 give ((1+31)*31+65)*31+2 = 32769.
        return (((((isShowBackButton() ? 1 : 0) + 31) * 31) + (getTitle() != null ? getTitle().hashCode() : 0)) * 31) + getNextAction();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AccountsRequiredFragmentArgs.class != obj.getClass()) {
            return false;
        }
        AccountsRequiredFragmentArgs accountsRequiredFragmentArgs = (AccountsRequiredFragmentArgs) obj;
        // The presence of each key is compared along with its value, so two instances differ when
        // only one of them carries an argument.
        if (this.arguments.containsKey("showBackButton") != accountsRequiredFragmentArgs.arguments.containsKey("showBackButton") || isShowBackButton() != accountsRequiredFragmentArgs.isShowBackButton() || this.arguments.containsKey("title") != accountsRequiredFragmentArgs.arguments.containsKey("title")) {
            return false;
        }
        if (getTitle() != null ? !getTitle().equals(accountsRequiredFragmentArgs.getTitle()) : accountsRequiredFragmentArgs.getTitle() != null) {
            return false;
        }
        if (this.arguments.containsKey("nextAction") != accountsRequiredFragmentArgs.arguments.containsKey("nextAction")) {
            return false;
        }
        return getNextAction() == accountsRequiredFragmentArgs.getNextAction();
    }

    public String toString() {
        return "AccountsRequiredFragmentArgs{showBackButton=" + isShowBackButton() + ", title=" + getTitle() + ", nextAction=" + getNextAction() + "}";
    }
}
