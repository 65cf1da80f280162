/*
 * Builds the Navigation arguments for one fixed action, from selecting a favourite account to a
 * success screen. Argument values live in a raw map keyed by argument name: the constructor always
 * stores "message", and setTitle adds "title". getArguments copies only the keys present into a
 * Bundle. equals, hashCode and toString cover all five argument names plus the action id, so two
 * instances built with the same calls compare equal.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ar.bramevan.virtualWallet.R;

import java.util.HashMap;
import java.util.Objects;

public class ActionSelectFavAccountToSuccessFragment2 implements NavDirections {
    /**
     * Holds both whether a key is present and its value, because a key mapped to null still counts
     * as present. The map is untyped, so every read casts back to String, Integer or Boolean.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Puts "message" even when the value is null, so every instance carries a message entry.
     */
    public ActionSelectFavAccountToSuccessFragment2(@Nullable String successMessage) {
        this.arguments.put("message", successMessage);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionSelectFavAccountToSuccessFragment2 setTitle(@Nullable String title) {
        this.arguments.put("title", title);
        return this;
    }

    @Override
    public int getActionId() {
        return R.id.action_selectFavAccount_to_successFragment2;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        // Only keys present in the map reach the Bundle: new
        // ActionSelectFavAccountToSuccessFragment2("Done") gives a Bundle with "message" only, and
        // adding setTitle("Hi") gives "message" and "title".
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("message")) {
            bundle.putString("message", (String) this.arguments.get("message"));
        }
        if (this.arguments.containsKey("title")) {
            bundle.putString("title", (String) this.arguments.get("title"));
        }
        if (this.arguments.containsKey("icon")) {
            // Unboxing requires the stored value to be a non-null Integer; the same holds for
            // "buttonText" and for the Boolean under "finishOnClose".
            bundle.putInt("icon", ((Integer) this.arguments.get("icon")).intValue());
        }
        if (this.arguments.containsKey("buttonText")) {
            bundle.putInt("buttonText", ((Integer) this.arguments.get("buttonText")).intValue());
        }
        if (this.arguments.containsKey("finishOnClose")) {
            bundle.putBoolean("finishOnClose", ((Boolean) this.arguments.get("finishOnClose")).booleanValue());
        }
        return bundle;
    }

    /**
     * Casts and unboxes the raw value directly, so this and the other primitive getters need their
     * key set to a non-null value beforehand.
     */
    public int getButtonText() {
        return ((Integer) this.arguments.get("buttonText")).intValue();
    }

    public boolean isFinishOnClose() {
        return ((Boolean) this.arguments.get("finishOnClose")).booleanValue();
    }

    public int getIcon() {
        return ((Integer) this.arguments.get("icon")).intValue();
    }

    @Nullable
    public String getMessage() {
        return (String) this.arguments.get("message");
    }

    @Nullable
    public String getTitle() {
        return (String) this.arguments.get("title");
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || ActionSelectFavAccountToSuccessFragment2.class != obj.getClass()) {
            return false;
        }
        ActionSelectFavAccountToSuccessFragment2 actionSelectFavAccountToSuccessFragment2 = (ActionSelectFavAccountToSuccessFragment2) obj;
        // Presence is compared before value, so a title set to null and a title never set are not
        // equal even though getTitle returns null for both.
        if (this.arguments.containsKey("message") != actionSelectFavAccountToSuccessFragment2.arguments.containsKey("message")) {
            return false;
        }
        if (getMessage() == null ? actionSelectFavAccountToSuccessFragment2.getMessage() != null : !getMessage().equals(actionSelectFavAccountToSuccessFragment2.getMessage())) {
            return false;
        }
        if (this.arguments.containsKey("title") != actionSelectFavAccountToSuccessFragment2.arguments.containsKey("title")) {
            return false;
        }
        if (getTitle() == null ? actionSelectFavAccountToSuccessFragment2.getTitle() != null : !getTitle().equals(actionSelectFavAccountToSuccessFragment2.getTitle())) {
            return false;
        }
        if (this.arguments.containsKey("icon") != actionSelectFavAccountToSuccessFragment2.arguments.containsKey("icon") || !Objects.equals(this.arguments.get("icon"), actionSelectFavAccountToSuccessFragment2.arguments.get("icon")) || this.arguments.containsKey("buttonText") != actionSelectFavAccountToSuccessFragment2.arguments.containsKey("buttonText") || !Objects.equals(this.arguments.get("buttonText"), actionSelectFavAccountToSuccessFragment2.arguments.get("buttonText")) || this.arguments.containsKey("finishOnClose") != actionSelectFavAccountToSuccessFragment2.arguments.containsKey("finishOnClose") || !Objects.equals(this.arguments.get("finishOnClose"), actionSelectFavAccountToSuccessFragment2.arguments.get("finishOnClose")) || getActionId() != actionSelectFavAccountToSuccessFragment2.getActionId()) {
            equal = false;
            return equal;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // Folds the arguments with multiplier 31 and seed 31; "finishOnClose" adds 1 only when it
        // is Boolean.TRUE. With every value null or absent: (0+31)*31 = 961, then 29791, 923521,
        // 28629151, 887503681, plus the action id, with int overflow wrapping silently.
        return (((((((((((getMessage() != null ? getMessage().hashCode() : 0) + 31) * 31) + (getTitle() != null ? getTitle().hashCode() : 0)) * 31) + Objects.hashCode(this.arguments.get("icon"))) * 31) + Objects.hashCode(this.arguments.get("buttonText"))) * 31) + (Boolean.TRUE.equals(this.arguments.get("finishOnClose")) ? 1 : 0)) * 31) + getActionId();
    }

    @Override
    public String toString() {
        // Absent keys print as null, so this text does not tell an unset argument from one set to
        // null.
        return new StringBuilder("ActionSelectFavAccountToSuccessFragment2(actionId=").append(getActionId()).append("){message=")
                .append(getMessage()).append(", title=").append(getTitle()).append(", icon=").append(this.arguments.get("icon")).append(", buttonText=")
                .append(this.arguments.get("buttonText")).append(", finishOnClose=").append(this.arguments.get("finishOnClose")).append("}").toString();
    }
}
