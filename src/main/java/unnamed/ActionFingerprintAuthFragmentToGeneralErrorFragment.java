/*
 * Implements NavDirections for one navigation action. It pairs a fixed action id with a map of
 * named arguments and copies each argument into a Bundle only when its key is present. The
 * constructor puts only "message". The remaining keys reach the map only if a caller writes to the
 * public map. Values are cast back by key: message, title and qrEcomModoCallback as String, icon
 * and buttonText as Integer, and finishOnClose and fromEcommerce as Boolean. equals, hashCode and
 * toString all read from the same map, so two instances compare equal only when both hold the same
 * keys with the same values.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ar.bramevan.virtualWallet.R;

import java.util.HashMap;

public class ActionFingerprintAuthFragmentToGeneralErrorFragment implements NavDirections {
    /**
     * Raw map from argument name to value. It is public, so any caller can add keys. A wrong value
     * type only shows up later, as a ClassCastException in the cast of a getter or of
     * getArguments.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Only "message" is stored.
     */
    public ActionFingerprintAuthFragmentToGeneralErrorFragment(String message) {
        // A null message is still stored under its key, so containsKey reports true and
        // getArguments later puts a null string into the bundle.
        this.arguments.put("message", message);
    }

    public int getActionId() {
        return R.id.action_fingerprintAuthFragment_to_generalErrorFragment;
    }

    @NonNull
    public Bundle getArguments() {
        // A new Bundle is built on every call, so changes to the returned bundle do not reach the
        // map.
        Bundle __result = new Bundle();
        // The test is containsKey rather than a null check, so a key that holds null is still
        // copied. An absent key is left out of the bundle entirely.
        if (this.arguments.containsKey("message")) {
            String message = (String) this.arguments.get("message");
            __result.putString("message", message);
        }

        if (this.arguments.containsKey("title")) {
            String title = (String) this.arguments.get("title");
            __result.putString("title", title);
        }

        if (this.arguments.containsKey("icon")) {
            // Unboxing a null Integer stored under "icon" would throw NullPointerException here.
            // The same applies to the other three primitive keys below.
            int icon = (Integer) this.arguments.get("icon");
            __result.putInt("icon", icon);
        }

        if (this.arguments.containsKey("buttonText")) {
            int buttonText = (Integer) this.arguments.get("buttonText");
            __result.putInt("buttonText", buttonText);
        }

        if (this.arguments.containsKey("finishOnClose")) {
            boolean finishOnClose = (Boolean) this.arguments.get("finishOnClose");
            __result.putBoolean("finishOnClose", finishOnClose);
        }

        if (this.arguments.containsKey("fromEcommerce")) {
            boolean fromEcommerce = (Boolean) this.arguments.get("fromEcommerce");
            __result.putBoolean("fromEcommerce", fromEcommerce);
        }

        if (this.arguments.containsKey("qrEcomModoCallback")) {
            String qrEcomModoCallback = (String) this.arguments.get("qrEcomModoCallback");
            __result.putString("qrEcomModoCallback", qrEcomModoCallback);
        }

        return __result;
    }

    @Nullable
    public String getMessage() {
        // Returns null both when "message" is absent and when it holds null. The getter alone
        // cannot tell the two cases apart.
        return (String) this.arguments.get("message");
    }

    @Nullable
    public String getTitle() {
        return (String) this.arguments.get("title");
    }

    /**
     * This getter and the other three primitive getters unbox the stored value, so they need their
     * key present in the map. equals, hashCode and toString read them only when it is.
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

    /**
     * Each key is checked for presence first and then for value. For example, two instances with
     * message "x", where only one also holds "title", are unequal at the title step even if that
     * title is null.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            ActionFingerprintAuthFragmentToGeneralErrorFragment that = (ActionFingerprintAuthFragmentToGeneralErrorFragment)object;
            // Comparing presence first makes "absent" and "stored as null" unequal, although their
            // getters return the same null.
            if (this.arguments.containsKey("message") != that.arguments.containsKey("message")) {
                return false;
            } else if (this.getMessage() != null) {
                if (!this.getMessage().equals(that.getMessage())) {
                    return false;
                }
            } else if (that.getMessage() != null) {
                return false;
            }

            if (this.arguments.containsKey("title") != that.arguments.containsKey("title")) {
                return false;
            } else if (this.getTitle() != null) {
                if (!this.getTitle().equals(that.getTitle())) {
                    return false;
                }
            } else if (that.getTitle() != null) {
                return false;
            }

            if (this.arguments.containsKey("icon") != that.arguments.containsKey("icon")) {
                return false;
            } else if (this.arguments.containsKey("icon") && this.getIcon() != that.getIcon()) {
                return false;
            } else if (this.arguments.containsKey("buttonText") != that.arguments.containsKey("buttonText")) {
                return false;
            } else if (this.arguments.containsKey("buttonText") && this.getButtonText() != that.getButtonText()) {
                return false;
            } else if (this.arguments.containsKey("finishOnClose") != that.arguments.containsKey("finishOnClose")) {
                return false;
            } else if (this.arguments.containsKey("finishOnClose") && this.isFinishOnClose() != that.isFinishOnClose()) {
                return false;
            } else if (this.arguments.containsKey("fromEcommerce") != that.arguments.containsKey("fromEcommerce")) {
                return false;
            } else if (this.arguments.containsKey("fromEcommerce") && this.isFromEcommerce() != that.isFromEcommerce()) {
                return false;
            } else if (this.arguments.containsKey("qrEcomModoCallback") != that.arguments.containsKey("qrEcomModoCallback")) {
                return false;
            } else if (this.getQrEcomModoCallback() != null) {
                if (!this.getQrEcomModoCallback().equals(that.getQrEcomModoCallback())) {
                    return false;
                }
            } else if (that.getQrEcomModoCallback() != null) {
                return false;
            }

            // getActionId returns the same resource constant for every instance, so once the class
            // check has passed, this last comparison matches.
            if (this.getActionId() != that.getActionId()) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Folds each argument into a running value with multiplier 31, in a fixed key order, then
     * folds in the action id. With only message present, whose hash is h, the result is (31 + h) *
     * 31^7 + actionId, wrapping on int overflow.
     */
    public int hashCode() {
        int result = 1;
        // An absent key and a stored null both contribute 0. Equal instances still hash alike,
        // because equals requires the same keys and values.
        result = 31 * result + (this.getMessage() != null ? this.getMessage().hashCode() : 0);
        result = 31 * result + (this.getTitle() != null ? this.getTitle().hashCode() : 0);
        result = 31 * result + (this.arguments.containsKey("icon") ? this.getIcon() : 0);
        result = 31 * result + (this.arguments.containsKey("buttonText") ? this.getButtonText() : 0);
        // A stored false and an absent key both add 0 here. equals still separates the two, which
        // hashing allows.
        result = 31 * result + (this.arguments.containsKey("finishOnClose") && this.isFinishOnClose() ? 1 : 0);
        result = 31 * result + (this.arguments.containsKey("fromEcommerce") && this.isFromEcommerce() ? 1 : 0);
        result = 31 * result + (this.getQrEcomModoCallback() != null ? this.getQrEcomModoCallback().hashCode() : 0);
        result = 31 * result + this.getActionId();
        return result;
    }

    public String toString() {
        // The primitive keys are read from the map, so an absent one shows as null.
        return new StringBuilder("ActionFingerprintAuthFragmentToGeneralErrorFragment(actionId=").append(this.getActionId()).append("){message=").append(this.getMessage()).append(", title=").append(this.getTitle()).append(", icon=").append(this.arguments.get("icon")).append(", buttonText=").append(this.arguments.get("buttonText")).append(", finishOnClose=").append(this.arguments.get("finishOnClose")).append(", fromEcommerce=").append(this.arguments.get("fromEcommerce")).append(", qrEcomModoCallback=").append(this.getQrEcomModoCallback()).append("}").toString();
    }
}
