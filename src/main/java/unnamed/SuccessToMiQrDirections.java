/*
 * Navigation directions from the success screen to the QR screen. The arguments live in one map
 * keyed by name. getArguments copies each key that is present into a Bundle, and the getters read
 * the same map. No shown method sets name or cardNumber, so their getters return null unless
 * another caller puts them in the map.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class SuccessToMiQrDirections implements NavDirections {
    public final HashMap arguments;

    /**
     * Only "virtualCardQR" is set, and it stays present even when null, so name and cardNumber
     * stay absent.
     */
    public SuccessToMiQrDirections(@Nullable String virtualCardQR) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        hashMap.put("virtualCardQR", virtualCardQR);
    }

    @Override
    public int getActionId() {
        // Always the same action, which is why the closing test in equals depends only on the
        // arguments.
        return R.id.action_success_saeta_fragment_to_mi_qr_fragment;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // Keys are copied only when present, so this Bundle always holds virtualCardQR and
        // normally nothing else.
        if (this.arguments.containsKey("virtualCardQR")) {
            __result.putString("virtualCardQR", (String) this.arguments.get("virtualCardQR"));
        }
        if (this.arguments.containsKey("name")) {
            __result.putString("name", (String) this.arguments.get("name"));
        }
        if (this.arguments.containsKey("cardNumber")) {
            __result.putString("cardNumber", (String) this.arguments.get("cardNumber"));
        }
        return __result;
    }

    @Nullable
    public String getName() {
        return (String) this.arguments.get("name");
    }

    @Nullable
    public String getCardNumber() {
        return (String) this.arguments.get("cardNumber");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Exact class comparison keeps subclasses from being equal to this type.
        if (object != null && SuccessToMiQrDirections.class == object.getClass()) {
            SuccessToMiQrDirections that = (SuccessToMiQrDirections) object;
            // Presence is compared before value for each key, so a key stored as null differs from
            // a key that was never set.
            if (this.arguments.containsKey("virtualCardQR") != that.arguments.containsKey("virtualCardQR")) {
                return false;
            }
            if (getVirtualCardQR() != null) {
                if (!getVirtualCardQR().equals(that.getVirtualCardQR())) {
                    return false;
                }
            } else if (that.getVirtualCardQR() != null) {
                return false;
            }
            if (this.arguments.containsKey("name") != that.arguments.containsKey("name")) {
                return false;
            }
            if (getName() != null) {
                if (!getName().equals(that.getName())) {
                    return false;
                }
            } else if (that.getName() != null) {
                return false;
            }
            if (this.arguments.containsKey("cardNumber") != that.arguments.containsKey("cardNumber")) {
                return false;
            }
            if (getCardNumber() != null) {
                if (!getCardNumber().equals(that.getCardNumber())) {
                    return false;
                }
            } else if (that.getCardNumber() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = 1 * 31;
        // With all three strings null the hash is ((31 × 31) × 31) × 31 = 923521 plus the action
        // id. A null string and an absent one both add 0.
        return (((result + (getVirtualCardQR() != null ? getVirtualCardQR().hashCode() : 0)) * 31 + (getName() != null ? getName().hashCode() : 0)) * 31 + (getCardNumber() != null ? getCardNumber().hashCode() : 0)) * 31 + getActionId();
    }

    @Nullable
    public String getVirtualCardQR() {
        return (String) this.arguments.get("virtualCardQR");
    }

    @Override
    public String toString() {
        // The getters are used here because every value is a String, so absent keys print as null
        // without risk.
        return "ActionSuccessSaetaFragmentToMiQrFragment(actionId=" + getActionId() + "){virtualCardQR=" + getVirtualCardQR() + ", name=" + getName() + ", cardNumber=" + getCardNumber() + "}";
    }
}
