/*
 * Describes a navigation action toward the input-amount destination. It carries an optional
 * autoConfirm flag in a public map, and getArguments turns that map into a Bundle for the
 * navigation controller. equals and hashCode combine the flag with the action id, so two instances
 * match only when they have the same flag state and the same target.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ar.bramevan.virtualWallet.R;

import java.util.HashMap;

public class ActionBusquedaContactoToInputAmount implements NavDirections {
    /**
     * Holds only the "autoConfirm" key in the shown code; no setter is shown, so callers fill the
     * map directly.
     */
    public final HashMap arguments = new HashMap();

    public ActionBusquedaContactoToInputAmount() {
    }

    @Override
    public int getActionId() {
        return R.id.action_busquedaContactoFragment_to_inputAmountFragment;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        // The key is copied only when present, so an empty map yields an empty Bundle.
        if (this.arguments.containsKey("autoConfirm")) {
            boolean autoConfirm = (boolean) this.arguments.get("autoConfirm");
            __outBundle.putBoolean("autoConfirm", autoConfirm);
        }
        return __outBundle;
    }

    @SuppressWarnings("unchecked")
    public boolean getAutoConfirm() {
        // Unboxes the stored value, so it needs the key to have been set first.
        return (boolean) arguments.get("autoConfirm");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || ActionBusquedaContactoToInputAmount.class != object.getClass()) {
            return false;
        }
        ActionBusquedaContactoToInputAmount that = (ActionBusquedaContactoToInputAmount) object;
        if (arguments.containsKey("autoConfirm") != that.arguments.containsKey("autoConfirm")) {
            return false;
        }
        if (getAutoConfirm() != that.getAutoConfirm()) {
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
        result = 31 * result + (getAutoConfirm() ? 1 : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionBusquedaContactoFragmentToInputAmountFragment(actionId=" + getActionId() + "){"
                + "autoConfirm=" + getAutoConfirm()
                + "}";
    }

    /**
     * Leaves the map empty, the same as the no-argument constructor.
     */
    public ActionBusquedaContactoToInputAmount(DirectionsMarker marker) {
    }
}
