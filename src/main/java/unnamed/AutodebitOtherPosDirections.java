/*
 * Navigation action that carries a process string and an array of selected EftAccessions to the
 * autodebit confirmation destination. The constructor checks both values and stores them in the
 * arguments map. The getters read them back from that map, and getArguments copies them into a
 * Bundle for the navigation component. equals, hashCode and toString are built from the two stored
 * arguments together with the fixed action id.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ar.bramevan.custom.autodebit.data.model.EftAccessions;

import java.util.Arrays;
import java.util.HashMap;

public class AutodebitOtherPosDirections implements NavDirections {
    /**
     * Raw map keyed by the same names that getArguments writes into the Bundle, so each getter
     * must cast the value it reads.
     */
    public final HashMap arguments = new HashMap();

    /**
     * A null for either argument throws IllegalArgumentException, so every instance that gets
     * constructed holds both keys with non-null values.
     */
    AutodebitOtherPosDirections(@NonNull String process, @NonNull EftAccessions[] autodebitsSelected) {
        if (process == null) {
            throw new IllegalArgumentException("Argument \"process\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("process", process);
        if (autodebitsSelected == null) {
            throw new IllegalArgumentException("Argument \"autodebitsSelected\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("autodebitsSelected", autodebitsSelected);
    }

    @NonNull
    public String getProcess() {
        return (String) arguments.get("process");
    }

    @NonNull
    public EftAccessions[] getAutodebitsSelected() {
        return (EftAccessions[]) arguments.get("autodebitsSelected");
    }

    @Override
    public int getActionId() {
        return R.id.action_actionAutodebitOtherPOSFragment_to_autodebitConfirmationFragment;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (object != null && AutodebitOtherPosDirections.class == object.getClass()) {
            AutodebitOtherPosDirections that = (AutodebitOtherPosDirections) object;
            // Key presence is compared before the values, so an instance that lacks a key differs
            // from one that maps that key to null.
            if (arguments.containsKey("process") != that.arguments.containsKey("process")) {
                return false;
            }
            if (getProcess() != null ? !getProcess().equals(that.getProcess()) : that.getProcess() != null) {
                return false;
            }
            if (arguments.containsKey("autodebitsSelected") != that.arguments.containsKey("autodebitsSelected")) {
                return false;
            }
            if (getAutodebitsSelected() != null ? !getAutodebitsSelected().equals(that.getAutodebitsSelected()) : that.getAutodebitsSelected() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        // Only keys present in the map are written. The array goes in through putParcelableArray,
        // which requires EftAccessions to be a Parcelable type.
        Bundle __result = new Bundle();
        if (arguments.containsKey("process")) {
            String process = (String) arguments.get("process");
            __result.putString("process", process);
        }
        if (arguments.containsKey("autodebitsSelected")) {
            EftAccessions[] autodebitsSelected = (EftAccessions[]) arguments.get("autodebitsSelected");
            __result.putParcelableArray("autodebitsSelected", autodebitsSelected);
        }
        return __result;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Uses the usual 31-multiplier fold: a null process adds 0, the array adds its
        // element-based hash from Arrays.hashCode (0 for null), and the action id is folded in
        // last.
        result = 31 * result + (getProcess() != null ? getProcess().hashCode() : 0);
        result = 31 * result + Arrays.hashCode(getAutodebitsSelected());
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        // The array is concatenated through its default toString, which prints its type and
        // identity hash rather than its elements.
        return "ActionAutodebitOtherPOSFragmentToAutodebitConfirmationFragment(actionId=" + getActionId() + "){" +
               "process=" + getProcess() +
               ", autodebitsSelected=" + getAutodebitsSelected() +
               "}";
    }
}
