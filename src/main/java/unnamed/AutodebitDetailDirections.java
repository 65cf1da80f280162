/*
 * Carries the two required arguments for one navigation action and turns them into a Bundle for
 * the destination. The constructor rejects a null process or selection before the object exists,
 * so both keys are present in a constructed instance. equals, hashCode and toString read the
 * values back through the typed getters, and the action id is a fixed constant.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ar.bramevan.custom.autodebit.data.model.EftAccessions;

import java.util.Arrays;
import java.util.HashMap;

public class AutodebitDetailDirections implements NavDirections {

    /**
     * Raw map keyed by argument name; getArguments copies whichever keys it holds into the Bundle.
     */
    public final HashMap arguments = new HashMap();

    public AutodebitDetailDirections(String process, EftAccessions[] autodebitsSelected) {
        // Process is checked and stored before the selection is checked; either null throws
        // IllegalArgumentException and no instance is returned.
        if (process == null) {
            throw new IllegalArgumentException("Argument \"process\" is marked as non-null but was passed a null value.");
        } else {
            this.arguments.put("process", process);
            if (autodebitsSelected == null) {
                throw new IllegalArgumentException("Argument \"autodebitsSelected\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("autodebitsSelected", autodebitsSelected);
            }
        }
    }

    public @NonNull EftAccessions[] getAutodebitsSelected() {
        return (EftAccessions[]) this.arguments.get("autodebitsSelected");
    }

    public @NonNull String getProcess() {
        return (String) this.arguments.get("process");
    }

    /**
     * Two directions match when they hold equal process text, the same array instance (array
     * equals compares identity, not contents) and the same action id.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            AutodebitDetailDirections that = (AutodebitDetailDirections) object;
            if (this.arguments.containsKey("process") != that.arguments.containsKey("process")) {
                return false;
            } else if (this.getProcess() != null) {
                if (!this.getProcess().equals(that.getProcess())) {
                    return false;
                }
            } else if (that.getProcess() != null) {
                return false;
            }

            if (this.arguments.containsKey("autodebitsSelected") != that.arguments.containsKey("autodebitsSelected")) {
                return false;
            } else if (this.getAutodebitsSelected() != null) {
                if (!this.getAutodebitsSelected().equals(that.getAutodebitsSelected())) {
                    return false;
                }
            } else if (that.getAutodebitsSelected() != null) {
                return false;
            }

            if (this.getActionId() != that.getActionId()) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    public @NonNull Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("process")) {
            String process = (String) this.arguments.get("process");
            __result.putString("process", process);
        }

        if (this.arguments.containsKey("autodebitsSelected")) {
            EftAccessions[] autodebitsSelected = (EftAccessions[]) this.arguments.get("autodebitsSelected");
            // putParcelableArray needs a Parcelable element type; the destination reads the array
            // back under the same key.
            __result.putParcelableArray("autodebitsSelected", autodebitsSelected);
        }

        return __result;
    }

    public int hashCode() {
        int result = 1;
        result = 31 * result + (this.getProcess() != null ? this.getProcess().hashCode() : 0);
        // Arrays.hashCode hashes element contents and gives 0 for a null array; with process "a",
        // the running value before this step is 31*1+97 = 128.
        result = 31 * result + Arrays.hashCode(this.getAutodebitsSelected());
        result = 31 * result + this.getActionId();
        return result;
    }

    public String toString() {
        return "ActionAutodebitDetailFragmentToAutodebitConfirmationFragment(actionId=" + this.getActionId() + "){process=" + this.getProcess() + ", autodebitsSelected=" + this.getAutodebitsSelected() + "}";
    }


    public int getActionId() {
        return 2131361944;
    }
}
