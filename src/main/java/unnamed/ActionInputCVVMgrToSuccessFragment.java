/*
 * Holds the arguments for the navigation action named by getActionId, keeps them in a map, and
 * copies them into a Bundle. The constructor sets message and setTitle adds title. getArguments
 * writes only the keys present in the map, so the destination sees its own defaults for anything
 * never put. equals and hashCode combine every argument with the action id, so two instances
 * holding the same values compare equal.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ar.bramevan.virtualWallet.R;

import java.util.HashMap;

public class ActionInputCVVMgrToSuccessFragment implements NavDirections {

    /**
     * Keys match the Bundle argument names used in getArguments, and values are stored boxed.
     */
    public final HashMap arguments = new HashMap();

    public int getButtonText() {
        return (int) arguments.get("buttonText");
    }

    public boolean isFinishOnClose() {
        return (boolean) arguments.get("finishOnClose");
    }

    public int getIcon() {
        return (int) arguments.get("icon");
    }

    @Nullable
    public String getMessage() {
        return (String) arguments.get("message");
    }

    @Nullable
    public String getTitle() {
        return (String) arguments.get("title");
    }

    @NonNull
    public ActionInputCVVMgrToSuccessFragment setTitle(@Nullable String title) {
        this.arguments.put("title", title);
        // Returns this so calls can be chained before navigating.
        return this;
    }

    @Override
    public int getActionId() {
        // NavController uses this resource id to find the action and its destination in the
        // navigation graph.
        return R.id.action_inputCVVMgr_to_successFragment;
    }

    public ActionInputCVVMgrToSuccessFragment(String message) {
        // After construction message is always present, even when it is null, so
        // containsKey("message") is true.
        this.arguments.put("message", message);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // Each containsKey check keeps unset arguments out of the Bundle instead of writing null
        // or zero.
        if (arguments.containsKey("message")) {
            String message = (String) arguments.get("message");
            __result.putString("message", message);
        }
        if (arguments.containsKey("title")) {
            String title = (String) arguments.get("title");
            __result.putString("title", title);
        }
        if (arguments.containsKey("icon")) {
            int icon = (int) arguments.get("icon");
            __result.putInt("icon", icon);
        }
        if (arguments.containsKey("buttonText")) {
            int buttonText = (int) arguments.get("buttonText");
            __result.putInt("buttonText", buttonText);
        }
        if (arguments.containsKey("finishOnClose")) {
            boolean finishOnClose = (boolean) arguments.get("finishOnClose");
            __result.putBoolean("finishOnClose", finishOnClose);
        }
        return __result;
    }

    @Override
    public int hashCode() {
        int __result = 1;
        // Uses the usual fold by 31, where a null string adds 0 and the boolean adds 1 or 0. For
        // example, message "a" (hash 97) makes the first step 31*1+97 = 128.
        __result = 31 * __result + (getMessage() != null ? getMessage().hashCode() : 0);
        __result = 31 * __result + (getTitle() != null ? getTitle().hashCode() : 0);
        __result = 31 * __result + getIcon();
        __result = 31 * __result + getButtonText();
        __result = 31 * __result + (isFinishOnClose() ? 1 : 0);
        __result = 31 * __result + getActionId();
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || ActionInputCVVMgrToSuccessFragment.class != object.getClass()) {
            return false;
        }

        ActionInputCVVMgrToSuccessFragment that = (ActionInputCVVMgrToSuccessFragment) object;

        // Presence is compared before value, so a key set to null differs from a key never put,
        // even though both getters return null.
        if (arguments.containsKey("message") != that.arguments.containsKey("message")) {
            return false;
        }
        if (getMessage() != null ? !getMessage().equals(that.getMessage()) : that.getMessage() != null) {
            return false;
        }
        if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
            return false;
        }
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        if (arguments.containsKey("icon") != that.arguments.containsKey("icon")) {
            return false;
        }
        if (getIcon() != that.getIcon()) {
            return false;
        }
        if (arguments.containsKey("buttonText") != that.arguments.containsKey("buttonText")) {
            return false;
        }
        if (getButtonText() != that.getButtonText()) {
            return false;
        }
        if (arguments.containsKey("finishOnClose") != that.arguments.containsKey("finishOnClose")) {
            return false;
        }
        if (isFinishOnClose() != that.isFinishOnClose()) {
            return false;
        }

        // The action id is a fixed resource for this class, so once the class test has passed this
        // check always succeeds.
        return getActionId() == that.getActionId();
    }

    @Override
    public String toString() {
        return "ActionInputCVVMgrToSuccessFragment(actionId=" + getActionId() + "){"
                + "message=" + getMessage()
                + ", title=" + getTitle()
                + ", icon=" + getIcon()
                + ", buttonText=" + getButtonText()
                + ", finishOnClose=" + isFinishOnClose()
                + "}";
    }
}
