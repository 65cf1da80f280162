/*
 * Navigation directions for the action from the amount-input screen to the error screen. Arguments
 * live in a string-keyed map, and getArguments copies each present key into a new Bundle. equals
 * and hashCode compare which keys are present, their values and the action id. The constructor
 * stores only "message", so every other key stays absent until it is put into the public map. The
 * int and boolean getters unbox directly, so each of them throws if its key is absent.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ar.bramevan.virtualWallet.R;

import java.util.HashMap;
import java.util.Objects;

public class ActionSelectInputAmountToErrorFragment2 implements NavDirections {
    /**
     * Keys are the argument names. Values must be String for message, title and
     * qrEcomModoCallback, Integer for icon and buttonText, and Boolean for finishOnClose and
     * fromEcommerce, because the getters and getArguments cast to those types.
     */
    public final HashMap arguments = new HashMap();

    @Override
    public boolean equals(Object obj) {
        // Stays true unless the final action-id check differs; every earlier mismatch returns
        // false directly.
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        // Exact class match, so a subclass instance is never equal to this class.
        if (obj == null || ActionSelectInputAmountToErrorFragment2.class != obj.getClass()) {
            return false;
        }
        ActionSelectInputAmountToErrorFragment2 actionSelectInputAmountToErrorFragment2 = (ActionSelectInputAmountToErrorFragment2) obj;
        // Presence is checked apart from the value, so a key mapped to null differs from a missing
        // key even though getMessage returns null for both.
        if (arguments.containsKey("message") != actionSelectInputAmountToErrorFragment2.arguments.containsKey("message")) {
            return false;
        }
        if (getMessage() != null) {
            String message = getMessage();
            String otherMessage = actionSelectInputAmountToErrorFragment2.getMessage();
            if (!message.equals(otherMessage)) {
                return false;
            }
        } else if (actionSelectInputAmountToErrorFragment2.getMessage() != null) {
            return false;
        }
        if (arguments.containsKey("title") != actionSelectInputAmountToErrorFragment2.arguments.containsKey("title")) {
            return false;
        }
        if (getTitle() != null) {
            String title = getTitle();
            String otherTitle = actionSelectInputAmountToErrorFragment2.getTitle();
            if (!title.equals(otherTitle)) {
                return false;
            }
        } else if (actionSelectInputAmountToErrorFragment2.getTitle() != null) {
            return false;
        }
        if (arguments.containsKey("icon") != actionSelectInputAmountToErrorFragment2.arguments.containsKey("icon")) {
            return false;
        }
        // Objects.equals compares the boxed values without unboxing, so absent or null icons
        // compare without throwing.
        if (!Objects.equals(arguments.get("icon"), actionSelectInputAmountToErrorFragment2.arguments.get("icon"))) {
            return false;
        }
        if (arguments.containsKey("buttonText") != actionSelectInputAmountToErrorFragment2.arguments.containsKey("buttonText")) {
            return false;
        }
        if (!Objects.equals(arguments.get("buttonText"), actionSelectInputAmountToErrorFragment2.arguments.get("buttonText"))) {
            return false;
        }
        if (arguments.containsKey("finishOnClose") != actionSelectInputAmountToErrorFragment2.arguments.containsKey("finishOnClose")) {
            return false;
        }
        if (!Objects.equals(arguments.get("finishOnClose"), actionSelectInputAmountToErrorFragment2.arguments.get("finishOnClose"))) {
            return false;
        }
        if (arguments.containsKey("fromEcommerce") != actionSelectInputAmountToErrorFragment2.arguments.containsKey("fromEcommerce")) {
            return false;
        }
        if (!Objects.equals(arguments.get("fromEcommerce"), actionSelectInputAmountToErrorFragment2.arguments.get("fromEcommerce"))) {
            return false;
        }
        if (arguments.containsKey("qrEcomModoCallback") != actionSelectInputAmountToErrorFragment2.arguments.containsKey("qrEcomModoCallback")) {
            return false;
        }
        if (getQrEcomModoCallback() != null) {
            String qrEcomModoCallback = getQrEcomModoCallback();
            String otherQrEcomModoCallback = actionSelectInputAmountToErrorFragment2.getQrEcomModoCallback();
            if (!qrEcomModoCallback.equals(otherQrEcomModoCallback)) {
                return false;
            }
        } else if (actionSelectInputAmountToErrorFragment2.getQrEcomModoCallback() != null) {
            return false;
        }
        // The action id is one fixed resource id, so this check differs only against an object
        // whose getActionId is overridden.
        if (getActionId() != actionSelectInputAmountToErrorFragment2.getActionId()) {
            equal = false;
        }
        return equal;
    }

    @Override
    public int getActionId() {
        return R.id.action_selectInputAmount_to_errorFragment2;
    }

    public int getButtonText() {
        // The key must hold an Integer: a missing or null value throws NullPointerException on
        // unboxing.
        return ((Integer) arguments.get("buttonText")).intValue();
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        // A new Bundle is built on each call, and absent keys are left out rather than written as
        // defaults. For example, with only "message" set, the bundle holds just that string.
        Bundle bundle = new Bundle();
        if (arguments.containsKey("message")) {
            bundle.putString("message", (String) arguments.get("message"));
        }
        if (arguments.containsKey("title")) {
            bundle.putString("title", (String) arguments.get("title"));
        }
        if (arguments.containsKey("icon")) {
            // A present key mapped to null throws NullPointerException here; only containsKey is
            // checked.
            bundle.putInt("icon", ((Integer) arguments.get("icon")).intValue());
        }
        if (arguments.containsKey("buttonText")) {
            bundle.putInt("buttonText", ((Integer) arguments.get("buttonText")).intValue());
        }
        if (arguments.containsKey("finishOnClose")) {
            bundle.putBoolean("finishOnClose", ((Boolean) arguments.get("finishOnClose")).booleanValue());
        }
        if (arguments.containsKey("fromEcommerce")) {
            bundle.putBoolean("fromEcommerce", ((Boolean) arguments.get("fromEcommerce")).booleanValue());
        }
        if (arguments.containsKey("qrEcomModoCallback")) {
            bundle.putString("qrEcomModoCallback", (String) arguments.get("qrEcomModoCallback"));
        }
        return bundle;
    }

    /**
     * Throws NullPointerException unless "icon" has been put into the map.
     */
    public int getIcon() {
        return ((Integer) arguments.get("icon")).intValue();
    }

    @Nullable
    public String getMessage() {
        // Returns null both when the key is absent and when it is mapped to null.
        return (String) arguments.get("message");
    }

    @Nullable
    public String getQrEcomModoCallback() {
        return (String) arguments.get("qrEcomModoCallback");
    }

    @Nullable
    public String getTitle() {
        return (String) arguments.get("title");
    }

    /**
     * Equal objects get equal hashes: equals requires the same values, and hashCode reads only
     * those values, treating absence as null, 0 or false.
     */
    @Override
    public int hashCode() {
        // Each field is folded in with multiplier 31, booleans counting as 1 or 0, and overflow
        // wraps. For example, message hash m and title hash t give ((m + 31) * 31 + t) * 31 before
        // the next field is added. actionId is added last without a multiply. Absent int and
        // boolean keys count as 0.
        int hashCode = ((((((((((((((getMessage() != null ? getMessage().hashCode() : 0) + 31) * 31) + (getTitle() != null ? getTitle().hashCode() : 0)) * 31) + intOrZero("icon")) * 31) + intOrZero("buttonText")) * 31) + (booleanOrFalse("finishOnClose") ? 1 : 0)) * 31) + (booleanOrFalse("fromEcommerce") ? 1 : 0)) * 31) + (getQrEcomModoCallback() != null ? getQrEcomModoCallback().hashCode() : 0)) * 31;
        return hashCode + getActionId();
    }

    /**
     * Needs a Boolean under "finishOnClose"; absence throws on unboxing.
     */
    public boolean isFinishOnClose() {
        return ((Boolean) arguments.get("finishOnClose")).booleanValue();
    }

    public boolean isFromEcommerce() {
        return ((Boolean) arguments.get("fromEcommerce")).booleanValue();
    }

    /**
     * Absent or null gives 0; a present non-Integer value throws ClassCastException.
     */
    private int intOrZero(String key) {
        Object value = arguments.get(key);
        return value != null ? ((Integer) value).intValue() : 0;
    }

    /**
     * Absent, null or false all give false, so hashCode cannot tell these apart.
     */
    private boolean booleanOrFalse(String key) {
        Object value = arguments.get(key);
        return value != null && ((Boolean) value).booleanValue();
    }

    @Override
    public String toString() {
        // The int and boolean keys are read from the map, so an absent one shows as null.
        return "ActionSelectInputAmountToErrorFragment2(actionId=" + getActionId() + "){message=" + getMessage() + ", title=" + getTitle() + ", icon=" + arguments.get("icon") + ", buttonText=" + arguments.get("buttonText") + ", finishOnClose=" + arguments.get("finishOnClose") + ", fromEcommerce=" + arguments.get("fromEcommerce") + ", qrEcomModoCallback=" + getQrEcomModoCallback() + "}";
    }

    /**
     * Only "message" is stored, even when errorMessage is null; in that case containsKey still
     * reports the key and getArguments puts a null string. The marker argument is not read.
     */
    public ActionSelectInputAmountToErrorFragment2(String errorMessage, DirectionsMarker marker) {
        arguments.put("message", errorMessage);
    }
}
