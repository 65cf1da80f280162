/*
 * Describes one navigation action that carries a single boolean argument, finishOnClose. The
 * constructor stores the flag in the arguments map. getArguments copies the map into a Bundle for
 * the navigation library, and getActionId names the destination action. equals, hashCode and
 * toString are built from the flag and the action id, so two instances with the same flag are
 * interchangeable as directions.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ar.bramevan.virtualWallet.R;

import java.util.HashMap;

public class ActionGlobalAlreadyCancelledFragment implements NavDirections {
    /**
     * Arguments are kept by name; the constructor puts finishOnClose here, and every getter reads
     * it back from this map.
     */
    public final HashMap arguments = new HashMap();

    public ActionGlobalAlreadyCancelledFragment(boolean finishOnClose, CancelledDirectionsMarker marker) {
        arguments.put("finishOnClose", finishOnClose);
    }

    public boolean getFinishOnClose() {
        return (boolean) arguments.get("finishOnClose");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (ActionGlobalAlreadyCancelledFragment.class != obj.getClass()) {
            return false;
        }
        ActionGlobalAlreadyCancelledFragment that = (ActionGlobalAlreadyCancelledFragment) obj;
        // Two directions are equal only when they agree on whether the key is present, on the
        // flag's value and on the action id.
        if (this.arguments.containsKey("finishOnClose") != that.arguments.containsKey("finishOnClose")) {
            return false;
        }
        if (this.getFinishOnClose() != that.getFinishOnClose()) {
            return false;
        }
        if (this.getActionId() == that.getActionId()) return true;
        return false;
    }

    @Override
    public int getActionId() {
        return R.id.action_global_alreadyCancelledFragment;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        // A fresh Bundle is filled only with keys present in the map, so a map without the flag
        // gives an empty Bundle rather than false.
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("finishOnClose")) {
            boolean finishOnClose = (boolean) this.arguments.get("finishOnClose");
            __result.putBoolean("finishOnClose", finishOnClose);
        }
        return __result;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For finishOnClose true this gives 31 * 1 + 1 = 32, and the next step yields 32 * 31 +
        // the action id.
        result = 31 * result + (this.getFinishOnClose() ? 1 : 0);
        result = 31 * result + this.getActionId();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        String prefix = "ActionGlobalAlreadyCancelledFragment(actionId=";
        stringBuilder.append(prefix);
        stringBuilder.append(getActionId());
        stringBuilder.append("){");
        stringBuilder.append("finishOnClose");
        stringBuilder.append("=");
        stringBuilder.append(getFinishOnClose());
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
