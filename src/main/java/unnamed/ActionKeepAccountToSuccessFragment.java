/*
 * Describes one navigation action, keepAccount to successFragment, and carries its optional
 * arguments in a raw HashMap keyed by argument name. The constructor stores only "message", and
 * setTitle adds "title"; the other keys are read but never written here. getArguments copies into
 * a Bundle only the keys that are present. equals and hashCode compare both whether each key is
 * present and its value, and they add the fixed action id to that comparison.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ar.bramevan.virtualWallet.R;

import java.util.HashMap;

public class ActionKeepAccountToSuccessFragment implements NavDirections {
    /**
     * Holds only the keys that were set, so an argument that was never set stays absent instead of
     * taking a default; the getters and getArguments depend on telling these apart.
     */
    public final HashMap arguments = new HashMap();

    /**
     * The marker parameter is accepted but not stored.
     */
    public ActionKeepAccountToSuccessFragment(String message, DirectionsAccessMarker marker) {
        this.arguments.put("message", message);
    }

    /**
     * Unboxes without a presence check, so this throws NullPointerException unless "buttonText"
     * has been put into the map; getIcon and getFinishOnClose have the same precondition.
     */
    public int getButtonText() {
        return ((Integer) this.arguments.get("buttonText")).intValue();
    }

    public boolean getFinishOnClose() {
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

    public boolean equals(Object obj) {
        boolean sameAction;
        if (this == obj) {
            return true;
        }
        if (obj == null || ActionKeepAccountToSuccessFragment.class != obj.getClass()) {
            return false;
        }
        ActionKeepAccountToSuccessFragment other = (ActionKeepAccountToSuccessFragment) obj;
        // Presence is checked before value because getMessage returns null both for an absent key
        // and for an explicit null, and equality must keep those two cases apart.
        if (this.arguments.containsKey("message") != other.arguments.containsKey("message")) {
            return false;
        }
        if (getMessage() == null ? other.getMessage() != null : !getMessage().equals(other.getMessage())) {
            return false;
        }
        if (this.arguments.containsKey("title") != other.arguments.containsKey("title")) {
            return false;
        }
        if (getTitle() == null ? other.getTitle() != null : !getTitle().equals(other.getTitle())) {
            return false;
        }
        // The value is compared only when both sides hold the key, so the unboxing getters never
        // run on an absent key.
        if (this.arguments.containsKey("icon") != other.arguments.containsKey("icon") || (this.arguments.containsKey("icon") && getIcon() != other.getIcon())) {
            return false;
        }
        if (this.arguments.containsKey("buttonText") != other.arguments.containsKey("buttonText") || (this.arguments.containsKey("buttonText") && getButtonText() != other.getButtonText())) {
            return false;
        }
        if (this.arguments.containsKey("finishOnClose") != other.arguments.containsKey("finishOnClose") || (this.arguments.containsKey("finishOnClose") && getFinishOnClose() != other.getFinishOnClose())) {
            return false;
        }
        if (getActionId() != other.getActionId()) {
            sameAction = false;
        } else {
            sameAction = true;
        }
        return sameAction;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionKeepAccountToSuccessFragment setTitle(@Nullable String title) {
        // Returns this so calls can be chained; putting null still marks "title" as present.
        this.arguments.put("title", title);
        return this;
    }

    @Override
    public int getActionId() {
        return R.id.action_keepAccount_to_successFragment;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Keys are copied one by one so the Bundle mirrors the map exactly, and an absent key
        // stays absent at the destination rather than arriving as zero or false.
        if (this.arguments.containsKey("message")) {
            bundle.putString("message", (String) this.arguments.get("message"));
        }
        if (this.arguments.containsKey("title")) {
            bundle.putString("title", (String) this.arguments.get("title"));
        }
        if (this.arguments.containsKey("icon")) {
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

    public int hashCode() {
        // Folds each field into the result with multiplier 31 and uses 0 for an absent or null
        // value; with nothing set, the fields give 961, 29791, 923521, and then 887503681 before
        // the action id is added.
        int result = ((getMessage() != null ? getMessage().hashCode() : 0) + 31) * 31 + (getTitle() != null ? getTitle().hashCode() : 0);
        result = (result * 31 + argHash("icon")) * 31 + argHash("buttonText");
        // Absent and false both count as 0 here, which is allowed because equal objects still get
        // equal hashes.
        result = (result * 31 + (Boolean.TRUE.equals(this.arguments.get("finishOnClose")) ? 1 : 0)) * 31;
        return result + getActionId();
    }

    private int argHash(String key) {
        Object value = this.arguments.get(key);
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Absent keys print as "null", the same as keys explicitly set to null.
        return "ActionKeepAccountToSuccessFragment(actionId=" + getActionId() + "){message=" + getMessage() + ", title=" + getTitle() + ", icon=" + this.arguments.get("icon") + ", buttonText=" + this.arguments.get("buttonText") + ", finishOnClose=" + this.arguments.get("finishOnClose") + "}";
    }
}
