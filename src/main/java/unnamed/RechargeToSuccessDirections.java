/*
 * Navigation action from the new-recharge screen to the success screen, carrying its arguments in
 * one map. The constructor validates and fills the map, and getArguments copies the keys that are
 * present into a Bundle. equals, hashCode and toString all read the same map through typed
 * getters, so whether a key is present matters as much as its value.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class RechargeToSuccessDirections implements NavDirections {
    /**
     * Keys are title, message, virtualCardQR, cardNumber, icon, buttonText and finishOnClose. The
     * map is public and holds raw objects, so each getter casts, and the cast fails if a value of
     * another type is stored.
     */
    public final HashMap arguments = new HashMap();

    public RechargeToSuccessDirections(@NonNull String title, @NonNull String message, @Nullable String virtualCardQR, @Nullable String cardNumber, @Nullable Integer icon) {
        // title and message must be non-null. A null in either throws IllegalArgumentException and
        // no object is produced.
        if (title == null) {
            throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
        }

        arguments.put("title", title);
        if (message == null) {
            throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
        }

        arguments.put("message", message);
        // The two nullable strings are always stored, even when null, so their keys are always
        // present. icon is stored only when it is non-null.
        arguments.put("virtualCardQR", virtualCardQR);
        arguments.put("cardNumber", cardNumber);
        if (icon != null) {
            arguments.put("icon", icon);
        }
    }

    @Override
    public int getActionId() {
        // Every instance has the same action id, so it never tells two instances apart in equals.
        return R.id.action_newRechargeFragment_to_successSaetaFragment;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // Only keys present in the map reach the Bundle. A stored null string is written as a null
        // string rather than left out.
        if (arguments.containsKey("title")) {
            @NonNull String title = (String)arguments.get("title");
            __result.putString("title", title);
        }

        if (arguments.containsKey("message")) {
            @NonNull String message = (String)arguments.get("message");
            __result.putString("message", message);
        }

        if (arguments.containsKey("virtualCardQR")) {
            @Nullable String virtualCardQR = (String)arguments.get("virtualCardQR");
            __result.putString("virtualCardQR", virtualCardQR);
        }

        if (arguments.containsKey("cardNumber")) {
            @Nullable String cardNumber = (String)arguments.get("cardNumber");
            __result.putString("cardNumber", cardNumber);
        }

        if (arguments.containsKey("icon")) {
            // Unboxing happens here, so a key that is present with a null value would throw
            // NullPointerException.
            int icon = (Integer)arguments.get("icon");
            __result.putInt("icon", icon);
        }

        // The constructor sets neither buttonText nor finishOnClose, so these appear only if they
        // are added to the public map directly.
        if (arguments.containsKey("buttonText")) {
            int buttonText = (Integer)arguments.get("buttonText");
            __result.putInt("buttonText", buttonText);
        }

        if (arguments.containsKey("finishOnClose")) {
            boolean finishOnClose = (Boolean)arguments.get("finishOnClose");
            __result.putBoolean("finishOnClose", finishOnClose);
        }

        return __result;
    }

    public int getIcon() {
        // Throws NullPointerException when icon is absent, because get returns null and unboxing
        // fails. hashCode and equals check containsKey before calling it.
        return (Integer)arguments.get("icon");
    }

    @Override
    public int hashCode() {
        // Hashes every argument with a multiplier of 31 in a fixed order, then the action id.
        // Absent or null values count as 0, and a false or missing finishOnClose also counts as 0.
        int __result = 1;
        __result = 31 * __result + (getTitle() != null ? getTitle().hashCode() : 0);
        __result = 31 * __result + (getMessage() != null ? getMessage().hashCode() : 0);
        __result = 31 * __result + (getVirtualCardQR() != null ? getVirtualCardQR().hashCode() : 0);
        __result = 31 * __result + (getCardNumber() != null ? getCardNumber().hashCode() : 0);
        __result = 31 * __result + (arguments.containsKey("icon") ? getIcon() : 0);
        __result = 31 * __result + (arguments.containsKey("buttonText") ? getButtonText() : 0);
        __result = 31 * __result + (arguments.containsKey("finishOnClose") && isFinishOnClose() ? 1 : 0);
        __result = 31 * __result + getActionId();
        return __result;
    }

    public boolean isFinishOnClose() {
        // Like getIcon, this throws when finishOnClose is absent.
        return (Boolean)arguments.get("finishOnClose");
    }

    @NonNull
    public String getTitle() {
        return (String)arguments.get("title");
    }

    public int getButtonText() {
        // Throws NullPointerException when buttonText is absent.
        return (Integer)arguments.get("buttonText");
    }

    @NonNull
    public String getMessage() {
        return (String)arguments.get("message");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || RechargeToSuccessDirections.class != object.getClass()) {
            return false;
        }
        RechargeToSuccessDirections that = (RechargeToSuccessDirections) object;
        // For each key, presence must match before values are compared. So a key stored as null
        // differs from a missing key, even though both getters return null.
        if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
            return false;
        }
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        if (arguments.containsKey("message") != that.arguments.containsKey("message")) {
            return false;
        }
        if (getMessage() != null ? !getMessage().equals(that.getMessage()) : that.getMessage() != null) {
            return false;
        }
        if (arguments.containsKey("virtualCardQR") != that.arguments.containsKey("virtualCardQR")) {
            return false;
        }
        if (getVirtualCardQR() != null ? !getVirtualCardQR().equals(that.getVirtualCardQR()) : that.getVirtualCardQR() != null) {
            return false;
        }
        if (arguments.containsKey("cardNumber") != that.arguments.containsKey("cardNumber")) {
            return false;
        }
        if (getCardNumber() != null ? !getCardNumber().equals(that.getCardNumber()) : that.getCardNumber() != null) {
            return false;
        }
        if (arguments.containsKey("icon") != that.arguments.containsKey("icon")) {
            return false;
        }
        // The primitive getters are called only after the presence check, which keeps an absent
        // icon, buttonText or finishOnClose from throwing.
        if (arguments.containsKey("icon") && getIcon() != that.getIcon()) {
            return false;
        }
        if (arguments.containsKey("buttonText") != that.arguments.containsKey("buttonText")) {
            return false;
        }
        if (arguments.containsKey("buttonText") && getButtonText() != that.getButtonText()) {
            return false;
        }
        if (arguments.containsKey("finishOnClose") != that.arguments.containsKey("finishOnClose")) {
            return false;
        }
        if (arguments.containsKey("finishOnClose") && isFinishOnClose() != that.isFinishOnClose()) {
            return false;
        }
        if (getActionId() != that.getActionId()) {
            return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getVirtualCardQR() {
        return (String)arguments.get("virtualCardQR");
    }

    @Nullable
    public String getCardNumber() {
        return (String)arguments.get("cardNumber");
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
        // Absent values print as "null" because the raw map value is used, and the label names the
        // action rather than this class.
        return "ActionNewRechargeFragmentToSuccessSaetaFragment(actionId=" + getActionId()
                + "){"
                + "title=" + getTitle()
                + ", message=" + getMessage()
                + ", virtualCardQR=" + getVirtualCardQR()
                + ", cardNumber=" + getCardNumber()
                + ", icon=" + arguments.get("icon")
                + ", buttonText=" + arguments.get("buttonText")
                + ", finishOnClose=" + arguments.get("finishOnClose")
                + "}";
    }
}
