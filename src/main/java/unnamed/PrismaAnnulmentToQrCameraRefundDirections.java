/*
 * Navigation action from the annulment screen to the QR camera refund screen that carries one
 * optional boolean, "annulment", in a map. The setter stores the value, and getArguments copies it
 * into a Bundle only if it was set. equals, hashCode and toString read it through isAnnulment,
 * which treats an unset value as false.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ar.bramevan.virtualWallet.R;

import java.util.HashMap;

public class PrismaAnnulmentToQrCameraRefundDirections implements NavDirections {
    public final HashMap arguments;

    /**
     * Delegates to the no-argument constructor and ignores the marker.
     */
    public PrismaAnnulmentToQrCameraRefundDirections(DirectionsAccessMarker marker) {
        this();
    }

    public PrismaAnnulmentToQrCameraRefundDirections() {
        this.arguments = new HashMap();
    }

    @NonNull
    public PrismaAnnulmentToQrCameraRefundDirections setAnnulment(boolean annulment) {
        this.arguments.put("annulment", annulment);
        return this;
    }

    public boolean isAnnulment() {
        return Boolean.TRUE.equals(this.arguments.get("annulment"));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PrismaAnnulmentToQrCameraRefundDirections.class != obj.getClass()) {
            return false;
        }
        PrismaAnnulmentToQrCameraRefundDirections prismaAnnulmentToQrCameraRefundDirections = (PrismaAnnulmentToQrCameraRefundDirections) obj;
        // Presence is compared first: an unset argument and an explicit false both read as false
        // in isAnnulment, so without this check the two would compare equal.
        if (this.arguments.containsKey("annulment") != prismaAnnulmentToQrCameraRefundDirections.arguments.containsKey("annulment")) {
            return false;
        }
        if (isAnnulment() != prismaAnnulmentToQrCameraRefundDirections.isAnnulment() || getActionId() != prismaAnnulmentToQrCameraRefundDirections.getActionId()) {
            return false;
        }
        return true;
    }

    @Override
    public int getActionId() {
        return R.id.action_prismaAnnulmentFragment_to_qrCameraAnulRefundFragmentRefund;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // setAnnulment stores a boxed Boolean under this key. When the key was never set, the
        // bundle stays empty.
        if (this.arguments.containsKey("annulment")) {
            bundle.putBoolean("annulment", ((Boolean) this.arguments.get("annulment")).booleanValue());
        }
        return bundle;
    }

    @Override
    public int hashCode() {
        // For example, annulment true gives (1 + 31) * 31 + actionId = 992 + actionId, and unset
        // or false gives 961 + actionId.
        return ((isAnnulment() ? 1 : 0) + 31) * 31 + getActionId();
    }

    @Override
    public String toString() {
        return "ActionPrismaAnnulmentFragmentToQrCameraAnulRefundFragmentRefund(actionId=" + getActionId() + "){annulment=" + isAnnulment() + "}";
    }
}
