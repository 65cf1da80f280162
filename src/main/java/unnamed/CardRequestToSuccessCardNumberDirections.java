/*
 * Carries the arguments for one navigation action as a map from argument name to value, and turns
 * them into a Bundle tied to a fixed action id. The constructor checks and stores the arguments,
 * `getArguments` copies only the keys that are present, and the typed getters read the same map.
 * `equals`, `hashCode` and `toString` all check whether a key is present before reading optional
 * values. Whether a key is present matters as much as its value: `message` and `virtualCardQR` are
 * stored even when null, `icon` only when non-null, and `finishOnClose` is never stored by the
 * constructor.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class CardRequestToSuccessCardNumberDirections implements NavDirections {
    /**
     * Argument name to boxed value. A key holding null is not the same as a missing key, so
     * `getArguments` and `equals` check `containsKey` before they read a value.
     */
    public final HashMap arguments;

    @Override
    public int getActionId() {
        return R.id.action_cardRequestFragment_to_succesCardNumberFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
        // Only keys present in the map are written. A null `message` or `virtualCardQR` is still
        // put into the Bundle as a null string, while a missing `icon` leaves no entry at all.
        Bundle __result = new Bundle();
        if (arguments.containsKey("message")) {
            __result.putString("message", (String) arguments.get("message"));
        }
        if (arguments.containsKey("title")) {
            __result.putString("title", (String) arguments.get("title"));
        }
        if (arguments.containsKey("icon")) {
            // The cast unboxes an Integer; the constructor only stores `icon` when it is non-null,
            // so this branch never sees a null stored by the constructor.
            __result.putInt("icon", (int) arguments.get("icon"));
        }
        if (arguments.containsKey("finishOnClose")) {
            // The constructor shown never puts `finishOnClose`, so this branch is skipped for
            // objects built through it.
            __result.putBoolean("finishOnClose", (boolean) arguments.get("finishOnClose"));
        }
        if (arguments.containsKey("cardNumber")) {
            __result.putString("cardNumber", (String) arguments.get("cardNumber"));
        }
        if (arguments.containsKey("virtualCardQR")) {
            __result.putString("virtualCardQR", (String) arguments.get("virtualCardQR"));
        }
        if (arguments.containsKey("fromAction")) {
            __result.putInt("fromAction", (int) arguments.get("fromAction"));
        }
        return __result;
    }

    /**
     * Throws IllegalArgumentException when `title` or `cardNumber` is null. Because the title
     * check comes after `message` is stored, the map is already partly filled when it throws,
     * though the object is never returned. The `action` parameter is stored under the key
     * "fromAction".
     */
    public CardRequestToSuccessCardNumberDirections(String message, String title,
                                                     String cardNumber, String virtualCardQR, int action, Integer icon) {
        this.arguments = new HashMap();
        this.arguments.put("message", message);
        if (title == null) {
            throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("title", title);
        if (cardNumber == null) {
            throw new IllegalArgumentException("Argument \"cardNumber\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("cardNumber", cardNumber);
        this.arguments.put("virtualCardQR", virtualCardQR);
        // Autoboxed, so `fromAction` is always present and `getFromAction` can unbox it without a
        // presence check.
        this.arguments.put("fromAction", action);
        if (icon != null) {
            this.arguments.put("icon", icon);
        }
    }

    @SuppressWarnings("unchecked")
    public int getIcon() {
        // Unboxing a missing value throws NullPointerException, so callers must first check
        // `containsKey("icon")`, as `equals`, `hashCode` and `toString` do.
        return (int) arguments.get("icon");
    }

    @SuppressWarnings("unchecked")
    public boolean getFinishOnClose() {
        // Same precondition as `getIcon`: the key must be present, and objects made by the
        // constructor never have it.
        return (boolean) arguments.get("finishOnClose");
    }

    @SuppressWarnings("unchecked")
    public int getFromAction() {
        return (int) arguments.get("fromAction");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getMessage() {
        return (String) arguments.get("message");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
        return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCardNumber() {
        return (String) arguments.get("cardNumber");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getVirtualCardQR() {
        return (String) arguments.get("virtualCardQR");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CardRequestToSuccessCardNumberDirections that
                = (CardRequestToSuccessCardNumberDirections) object;
        // Each argument is compared in two steps, presence first and then value. One object with
        // `message` stored as null and another without the key therefore differ, even though both
        // getters return null.
        if (arguments.containsKey("message") != that.arguments.containsKey("message")) {
            return false;
        }
        if (getMessage() != null ? !getMessage().equals(that.getMessage())
                : that.getMessage() != null) {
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
        if (arguments.containsKey("icon") && getIcon() != that.getIcon()) {
            return false;
        }
        if (arguments.containsKey("finishOnClose") != that.arguments.containsKey("finishOnClose")) {
            return false;
        }
        if (arguments.containsKey("finishOnClose") && getFinishOnClose() != that.getFinishOnClose()) {
            return false;
        }
        if (arguments.containsKey("cardNumber") != that.arguments.containsKey("cardNumber")) {
            return false;
        }
        if (getCardNumber() != null ? !getCardNumber().equals(that.getCardNumber())
                : that.getCardNumber() != null) {
            return false;
        }
        if (arguments.containsKey("virtualCardQR") != that.arguments.containsKey("virtualCardQR")) {
            return false;
        }
        if (getVirtualCardQR() != null ? !getVirtualCardQR().equals(that.getVirtualCardQR())
                : that.getVirtualCardQR() != null) {
            return false;
        }
        if (arguments.containsKey("fromAction") != that.arguments.containsKey("fromAction")) {
            return false;
        }
        // No presence guard is needed, because the constructor always stores `fromAction`.
        if (getFromAction() != that.getFromAction()) {
            return false;
        }
        if (getActionId() != that.getActionId()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // The usual multiply-by-31 fold. Missing or null entries add 0, and `finishOnClose` adds 1
        // only when it is present and true. Example: if every value hashes to 0 and `fromAction`
        // is 2, the result before the action id is 31^7 + 2.
        result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (arguments.containsKey("icon") ? getIcon() : 0);
        result = 31 * result + (arguments.containsKey("finishOnClose") && getFinishOnClose() ? 1 : 0);
        result = 31 * result + (getCardNumber() != null ? getCardNumber().hashCode() : 0);
        result = 31 * result + (getVirtualCardQR() != null ? getVirtualCardQR().hashCode() : 0);
        result = 31 * result + getFromAction();
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        // A missing `icon` or `finishOnClose` is printed as null instead of calling the getter,
        // which would throw on a missing key.
        return "ActionCardRequestFragmentToSuccesCardNumberFragment(actionId=" + getActionId() + ")" +
                "{" +
                "message=" + getMessage() +
                ", title=" + getTitle() +
                ", icon=" + (arguments.containsKey("icon") ? getIcon() : null) +
                ", finishOnClose=" + (arguments.containsKey("finishOnClose") ? getFinishOnClose() : null) +
                ", cardNumber=" + getCardNumber() +
                ", virtualCardQR=" + getVirtualCardQR() +
                ", fromAction=" + getFromAction() +
                "}";
    }
}
