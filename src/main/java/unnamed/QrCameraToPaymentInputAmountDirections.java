/*
 * Navigation action from the QR camera screen to the payment amount input screen, carrying
 * optional maximum, minimum and default amounts. The values live in the arguments map, and this
 * class puts nothing into it. getArguments copies only the keys that are present into a Bundle.
 * equals, hashCode and toString all treat a missing key as different from any stored value.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ar.bramevan.virtualWallet.R;

import java.util.HashMap;

public class QrCameraToPaymentInputAmountDirections implements NavDirections {
    /**
     * Raw map from argument name to Float. The getters unbox what they read, so each getter needs
     * its key present with a non-null value.
     */
    public final HashMap arguments = new HashMap();

    public QrCameraToPaymentInputAmountDirections() {
    }

    public float getMaxAmount() {
        return (Float)this.arguments.get("maxAmount");
    }

    public float getMinAmount() {
        return (Float)this.arguments.get("minAmount");
    }

    public float getDefaultAmount() {
        return (Float)this.arguments.get("defaultAmount");
    }

    @Override
    public int getActionId() {
        return R.id.action_qrCameraFragment_to_paymentInputAmountFragment;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // A key is written only when present, so the receiving screen sees an absent key as absent
        // rather than as 0.
        if (this.arguments.containsKey("maxAmount")) {
            __result.putFloat("maxAmount", (Float)this.arguments.get("maxAmount"));
        }

        if (this.arguments.containsKey("minAmount")) {
            __result.putFloat("minAmount", (Float)this.arguments.get("minAmount"));
        }

        if (this.arguments.containsKey("defaultAmount")) {
            __result.putFloat("defaultAmount", (Float)this.arguments.get("defaultAmount"));
        }

        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && QrCameraToPaymentInputAmountDirections.class == object.getClass()) {
            QrCameraToPaymentInputAmountDirections that = (QrCameraToPaymentInputAmountDirections)object;
            // For each key, presence is compared before value. Float.compare treats NaN as equal
            // to NaN and tells 0.0 apart from -0.0, unlike ==.
            if (this.arguments.containsKey("maxAmount") != that.arguments.containsKey("maxAmount")) {
                return false;
            } else if (this.arguments.containsKey("maxAmount") && Float.compare(that.getMaxAmount(), this.getMaxAmount()) != 0) {
                return false;
            } else if (this.arguments.containsKey("minAmount") != that.arguments.containsKey("minAmount")) {
                return false;
            } else if (this.arguments.containsKey("minAmount") && Float.compare(that.getMinAmount(), this.getMinAmount()) != 0) {
                return false;
            } else if (this.arguments.containsKey("defaultAmount") != that.arguments.containsKey("defaultAmount")) {
                return false;
            } else if (this.arguments.containsKey("defaultAmount") && Float.compare(that.getDefaultAmount(), this.getDefaultAmount()) != 0) {
                return false;
            } else {
                return this.getActionId() == that.getActionId();
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier scheme with floatToIntBits, which matches Float.compare in
        // equals; an absent key adds 0. With no arguments the three steps give 31, 961 and 29791,
        // so the result is 923521 plus the action id.
        int result = 1;
        result = 31 * result + (this.arguments.containsKey("maxAmount") ? Float.floatToIntBits(this.getMaxAmount()) : 0);
        result = 31 * result + (this.arguments.containsKey("minAmount") ? Float.floatToIntBits(this.getMinAmount()) : 0);
        result = 31 * result + (this.arguments.containsKey("defaultAmount") ? Float.floatToIntBits(this.getDefaultAmount()) : 0);
        result = 31 * result + this.getActionId();
        return result;
    }

    @Override
    public String toString() {
        // Absent keys print as null, because HashMap.get returns null for them.
        return "ActionQrCameraFragmentToPaymentInputAmountFragment(actionId=" + this.getActionId() + "){maxAmount=" + this.arguments.get("maxAmount") + ", minAmount=" + this.arguments.get("minAmount") + ", defaultAmount=" + this.arguments.get("defaultAmount") + "}";
    }
}
