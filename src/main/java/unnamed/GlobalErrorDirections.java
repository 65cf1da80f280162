/*
 * Navigation directions for the global error action. The arguments live in one map keyed by name.
 * The constructor sets only message, and setTitle adds title. getArguments copies only keys that
 * are present into a Bundle. equals, hashCode and toString read the same map through the getters,
 * so a key that is absent and a key set to null are told apart only by equals.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ar.bramevan.virtualWallet.R;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class GlobalErrorDirections implements NavDirections {
    /**
     * Presence of a key matters as much as its value, because getArguments and equals both test
     * containsKey.
     */
    public final HashMap arguments;

    public GlobalErrorDirections(@Nullable String message, DefaultConstructorMarker marker) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        // message is always stored, even as null, so every Bundle from getArguments carries a
        // message entry.
        hashMap.put("message", message);
    }

    @Override
    public int getActionId() {
        return R.id.action_global_error;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        // Each optional key is copied only when present, so a destination sees a missing argument
        // as absent rather than as a default.
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("message")) {
            __result.putString("message", (String) this.arguments.get("message"));
        }
        if (this.arguments.containsKey("title")) {
            __result.putString("title", (String) this.arguments.get("title"));
        }
        if (this.arguments.containsKey("icon")) {
            __result.putInt("icon", (Integer) this.arguments.get("icon"));
        }
        if (this.arguments.containsKey("buttonText")) {
            __result.putInt("buttonText", (Integer) this.arguments.get("buttonText"));
        }
        if (this.arguments.containsKey("finishOnClose")) {
            __result.putBoolean("finishOnClose", (Boolean) this.arguments.get("finishOnClose"));
        }
        if (this.arguments.containsKey("fromEcommerce")) {
            __result.putBoolean("fromEcommerce", (Boolean) this.arguments.get("fromEcommerce"));
        }
        if (this.arguments.containsKey("qrEcomModoCallback")) {
            __result.putString("qrEcomModoCallback", (String) this.arguments.get("qrEcomModoCallback"));
        }
        return __result;
    }

    @NonNull
    public GlobalErrorDirections setTitle(@Nullable String title) {
        // Storing null still marks title as present, which equals separates from a title that was
        // never set.
        this.arguments.put("title", title);
        return this;
    }

    @Nullable
    public String getTitle() {
        return (String) this.arguments.get("title");
    }

    /**
     * Call only when icon is in the map: an absent key gives null, and unboxing it to int throws
     * NullPointerException. buttonText, finishOnClose and fromEcommerce behave the same way.
     */
    public int getIcon() {
        return (Integer) this.arguments.get("icon");
    }

    public int getButtonText() {
        return (Integer) this.arguments.get("buttonText");
    }

    public boolean isFinishOnClose() {
        return (Boolean) this.arguments.get("finishOnClose");
    }

    public boolean isFromEcommerce() {
        return (Boolean) this.arguments.get("fromEcommerce");
    }

    @Nullable
    public String getQrEcomModoCallback() {
        return (String) this.arguments.get("qrEcomModoCallback");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Comparing exact classes rather than using instanceof keeps subclasses from equalling
        // this type.
        if (object != null && GlobalErrorDirections.class == object.getClass()) {
            GlobalErrorDirections that = (GlobalErrorDirections) object;
            // For each key, presence is compared first, then the value, so a missing message and a
            // null message are not equal.
            if (this.arguments.containsKey("message") != that.arguments.containsKey("message")) {
                return false;
            }
            if (getMessage() != null) {
                if (!getMessage().equals(that.getMessage())) {
                    return false;
                }
            } else if (that.getMessage() != null) {
                return false;
            }
            if (this.arguments.containsKey("title") != that.arguments.containsKey("title")) {
                return false;
            }
            if (getTitle() != null) {
                if (!getTitle().equals(that.getTitle())) {
                    return false;
                }
            } else if (that.getTitle() != null) {
                return false;
            }
            // For int and boolean keys the value is read only when the key is present, which keeps
            // the getters from unboxing null.
            if (this.arguments.containsKey("icon") != that.arguments.containsKey("icon") || (this.arguments.containsKey("icon") && getIcon() != that.getIcon())) {
                return false;
            }
            if (this.arguments.containsKey("buttonText") != that.arguments.containsKey("buttonText") || (this.arguments.containsKey("buttonText") && getButtonText() != that.getButtonText())) {
                return false;
            }
            if (this.arguments.containsKey("finishOnClose") != that.arguments.containsKey("finishOnClose") || (this.arguments.containsKey("finishOnClose") && isFinishOnClose() != that.isFinishOnClose())) {
                return false;
            }
            if (this.arguments.containsKey("fromEcommerce") != that.arguments.containsKey("fromEcommerce") || (this.arguments.containsKey("fromEcommerce") && isFromEcommerce() != that.isFromEcommerce())) {
                return false;
            }
            if (this.arguments.containsKey("qrEcomModoCallback") != that.arguments.containsKey("qrEcomModoCallback")) {
                return false;
            }
            if (getQrEcomModoCallback() != null) {
                if (!getQrEcomModoCallback().equals(that.getQrEcomModoCallback())) {
                    return false;
                }
            } else if (that.getQrEcomModoCallback() != null) {
                return false;
            }
            // The action id is a constant, so this last test only passes when every argument
            // already matched.
            return getActionId() == that.getActionId();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Fields are folded as result * 31 + value. Null strings and absent ints or booleans count
        // as 0, booleans as 1 or 0, ints are added as they are, and the action id comes last.
        int result = 1 * 31;
        // Absent and false both count 0 for the boolean keys, and absent and null both count 0 for
        // the strings. Such pairs share a hash while equals still tells them apart by presence.
        return (((((((result + (getMessage() != null ? getMessage().hashCode() : 0)) * 31 + (getTitle() != null ? getTitle().hashCode() : 0)) * 31 + (this.arguments.containsKey("icon") ? getIcon() : 0)) * 31 + (this.arguments.containsKey("buttonText") ? getButtonText() : 0)) * 31 + (this.arguments.containsKey("finishOnClose") && isFinishOnClose() ? 1 : 0)) * 31 + (this.arguments.containsKey("fromEcommerce") && isFromEcommerce() ? 1 : 0)) * 31 + (getQrEcomModoCallback() != null ? getQrEcomModoCallback().hashCode() : 0)) * 31 + getActionId();
    }

    @Nullable
    public String getMessage() {
        return (String) this.arguments.get("message");
    }

    @Override
    public String toString() {
        // icon, buttonText and the flags are read straight from the map rather than through their
        // getters, so absent values print as null instead of throwing.
        return "ActionGlobalError(actionId=" + getActionId() + "){message=" + getMessage() + ", title=" + getTitle() + ", icon=" + this.arguments.get("icon") + ", buttonText=" + this.arguments.get("buttonText") + ", finishOnClose=" + this.arguments.get("finishOnClose") + ", fromEcommerce=" + this.arguments.get("fromEcommerce") + ", qrEcomModoCallback=" + getQrEcomModoCallback() + "}";
    }
}
