/*
 * Navigation arguments for the action that leads to the general error screen. A raw map holds each
 * argument by key. getArguments copies only the keys that are present into a Bundle, and the typed
 * getters read the same map. equals, hashCode and toString all work from that map plus the fixed
 * action id.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ar.bramevan.virtualWallet.R;

import java.util.HashMap;
import java.util.Objects;

public class GeneralErrorNavDirections implements NavDirections {
    /**
     * Values are stored under string keys as String, Integer or Boolean; the casts in the getters
     * and in getArguments depend on those types.
     */
    public final HashMap arguments;

    public GeneralErrorNavDirections(String message, DirectionsMarker marker) {
        // Only message is stored, so title, icon, buttonText and the other keys start absent and
        // are left out of the bundle.
        this.arguments = new HashMap<>();
        this.arguments.put("message", message);
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        // The id is a constant, so every instance points to the same navigation action.
        return R.id.action_noAccountLinkedFavOtherBank_to_generalErrorFragment;
    }

    @Override // androidx.navigation.NavDirections
    @NonNull
    public Bundle getArguments() {
        // Each key is checked with containsKey, so an absent argument is not written into the
        // bundle at all.
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("message")) {
            bundle.putString("message", (String) this.arguments.get("message"));
        }
        if (this.arguments.containsKey("title")) {
            bundle.putString("title", (String) this.arguments.get("title"));
        }
        if (this.arguments.containsKey("icon")) {
            // Integers and booleans are unboxed here, so a key that is present with a null value
            // throws NullPointerException.
            bundle.putInt("icon", ((Integer) this.arguments.get("icon")).intValue());
        }
        if (this.arguments.containsKey("buttonText")) {
            bundle.putInt("buttonText", ((Integer) this.arguments.get("buttonText")).intValue());
        }
        if (this.arguments.containsKey("finishOnClose")) {
            bundle.putBoolean("finishOnClose", ((Boolean) this.arguments.get("finishOnClose")).booleanValue());
        }
        if (this.arguments.containsKey("fromEcommerce")) {
            bundle.putBoolean("fromEcommerce", ((Boolean) this.arguments.get("fromEcommerce")).booleanValue());
        }
        if (this.arguments.containsKey("qrEcomModoCallback")) {
            bundle.putString("qrEcomModoCallback", (String) this.arguments.get("qrEcomModoCallback"));
        }
        return bundle;
    }

    public int getButtonText() {
        // Call only after buttonText has been stored; when the key is absent, get returns null and
        // the unboxing throws NullPointerException. isFinishOnClose, isFromEcommerce and getIcon
        // follow the same rule.
        return ((Integer) this.arguments.get("buttonText")).intValue();
    }

    public boolean isFinishOnClose() {
        return ((Boolean) this.arguments.get("finishOnClose")).booleanValue();
    }

    public boolean isFromEcommerce() {
        return ((Boolean) this.arguments.get("fromEcommerce")).booleanValue();
    }

    public int getIcon() {
        return ((Integer) this.arguments.get("icon")).intValue();
    }

    @Nullable
    public String getMessage() {
        // Returns null if a null message was passed to the constructor.
        return (String) this.arguments.get("message");
    }

    @Nullable
    public String getQrEcomModoCallback() {
        return (String) this.arguments.get("qrEcomModoCallback");
    }

    @Nullable
    public String getTitle() {
        return (String) this.arguments.get("title");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // The exact class is compared, so a subclass instance is never equal to this one.
        if (object != null && GeneralErrorNavDirections.class == object.getClass()) {
            GeneralErrorNavDirections actionNoAccountLinkedFavOtherBankToGeneralErrorFragment = (GeneralErrorNavDirections) object;
            // Presence is checked before the value, so an absent key and a key stored with null
            // count as different.
            if (this.arguments.containsKey("message") != actionNoAccountLinkedFavOtherBankToGeneralErrorFragment.arguments.containsKey("message")) {
                return false;
            }
            // This is a null-safe string comparison: two null messages match, and a null message
            // never matches a non-null one.
            if (getMessage() != null) {
                if (!getMessage().equals(actionNoAccountLinkedFavOtherBankToGeneralErrorFragment.getMessage())) {
                    return false;
                }
            } else if (actionNoAccountLinkedFavOtherBankToGeneralErrorFragment.getMessage() != null) {
                return false;
            }
            if (this.arguments.containsKey("title") != actionNoAccountLinkedFavOtherBankToGeneralErrorFragment.arguments.containsKey("title")) {
                return false;
            }
            if (getTitle() != null) {
                if (!getTitle().equals(actionNoAccountLinkedFavOtherBankToGeneralErrorFragment.getTitle())) {
                    return false;
                }
            } else if (actionNoAccountLinkedFavOtherBankToGeneralErrorFragment.getTitle() != null) {
                return false;
            }
            // Both objects have the same presence here; the stored values are compared without
            // unboxing, so a missing icon compares equal to another missing icon.
            if (this.arguments.containsKey("icon") != actionNoAccountLinkedFavOtherBankToGeneralErrorFragment.arguments.containsKey("icon")) {
                return false;
            }
            if (!Objects.equals(this.arguments.get("icon"), actionNoAccountLinkedFavOtherBankToGeneralErrorFragment.arguments.get("icon"))) {
                return false;
            }
            if (this.arguments.containsKey("buttonText") != actionNoAccountLinkedFavOtherBankToGeneralErrorFragment.arguments.containsKey("buttonText")) {
                return false;
            }
            if (!Objects.equals(this.arguments.get("buttonText"), actionNoAccountLinkedFavOtherBankToGeneralErrorFragment.arguments.get("buttonText"))) {
                return false;
            }
            if (this.arguments.containsKey("finishOnClose") != actionNoAccountLinkedFavOtherBankToGeneralErrorFragment.arguments.containsKey("finishOnClose")) {
                return false;
            }
            if (!Objects.equals(this.arguments.get("finishOnClose"), actionNoAccountLinkedFavOtherBankToGeneralErrorFragment.arguments.get("finishOnClose"))) {
                return false;
            }
            if (this.arguments.containsKey("fromEcommerce") != actionNoAccountLinkedFavOtherBankToGeneralErrorFragment.arguments.containsKey("fromEcommerce")) {
                return false;
            }
            if (!Objects.equals(this.arguments.get("fromEcommerce"), actionNoAccountLinkedFavOtherBankToGeneralErrorFragment.arguments.get("fromEcommerce"))) {
                return false;
            }
            if (this.arguments.containsKey("qrEcomModoCallback") != actionNoAccountLinkedFavOtherBankToGeneralErrorFragment.arguments.containsKey("qrEcomModoCallback")) {
                return false;
            }
            if (getQrEcomModoCallback() != null) {
                if (!getQrEcomModoCallback().equals(actionNoAccountLinkedFavOtherBankToGeneralErrorFragment.getQrEcomModoCallback())) {
                    return false;
                }
            } else if (actionNoAccountLinkedFavOtherBankToGeneralErrorFragment.getQrEcomModoCallback() != null) {
                return false;
            }
            // Both objects are exactly this class here, so their constant action ids always match.
            if (getActionId() == actionNoAccountLinkedFavOtherBankToGeneralErrorFragment.getActionId()) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds each field into the hash with 31 as the multiplier, starting from 1. For example,
        // with message "x", which hashes to 120, the first step gives 1*31+120 = 151. That value
        // is then multiplied by 31 once for each of the six later fields before the action id is
        // added. A boolean adds 1 only when it equals Boolean.TRUE, so an absent flag and a false
        // flag hash the same.
        return (((((((((((((((1 * 31) + (getMessage() != null ? getMessage().hashCode() : 0)) * 31) + (getTitle() != null ? getTitle().hashCode() : 0)) * 31) + Objects.hashCode(this.arguments.get("icon"))) * 31) + Objects.hashCode(this.arguments.get("buttonText"))) * 31) + (Boolean.TRUE.equals(this.arguments.get("finishOnClose")) ? 1 : 0)) * 31) + (Boolean.TRUE.equals(this.arguments.get("fromEcommerce")) ? 1 : 0)) * 31) + (getQrEcomModoCallback() != null ? getQrEcomModoCallback().hashCode() : 0)) * 31) + getActionId();
    }

    @Override
    public String toString() {
        // Reads icon, buttonText, finishOnClose and fromEcommerce from the map without unboxing,
        // so absent values are shown as null.
        StringBuilder sb = new StringBuilder("ActionNoAccountLinkedFavOtherBankToGeneralErrorFragment(actionId=");
        sb.append(getActionId());
        sb.append("){message=");
        sb.append(getMessage());
        sb.append(", title=");
        sb.append(getTitle());
        sb.append(", icon=");
        sb.append(this.arguments.get("icon"));
        sb.append(", buttonText=");
        sb.append(this.arguments.get("buttonText"));
        sb.append(", finishOnClose=");
        sb.append(this.arguments.get("finishOnClose"));
        sb.append(", fromEcommerce=");
        sb.append(this.arguments.get("fromEcommerce"));
        sb.append(", qrEcomModoCallback=");
        sb.append(getQrEcomModoCallback());
        sb.append("}");
        return sb.toString();
    }
}
