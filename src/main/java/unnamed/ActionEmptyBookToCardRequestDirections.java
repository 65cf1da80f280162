/*
 * Carries the navigation from the empty-book screen to the card-request screen, together with one
 * integer argument named btnAction. The constructor stores the value in the arguments map.
 * getArguments copies it into a Bundle under the same key. equals, hashCode and toString each read
 * the value back through getBtnAction and combine it with the fixed action id.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class ActionEmptyBookToCardRequestDirections
        implements NavDirections {
    /**
     * Raw map keyed by argument name. The constructor always puts btnAction, so for an instance
     * built here and left unchanged, the unboxing in getBtnAction and hashCode never meets a
     * missing key.
     */
    public final HashMap arguments = new HashMap();

    public ActionEmptyBookToCardRequestDirections(int btnAction) {
        this.arguments.put("btnAction", Integer.valueOf(btnAction));
    }

    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("btnAction")) {
            int btnAction = (Integer) this.arguments.get("btnAction");
            __result.putInt("btnAction", btnAction);
        }
        return __result;
    }

    public int getActionId() {
        return R.id.action_emptyBookFragment_to_cardRequestFragment;
    }

    public int getBtnAction() {
        return (Integer) this.arguments.get("btnAction");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            ActionEmptyBookToCardRequestDirections that =
                    (ActionEmptyBookToCardRequestDirections) object;
            // Two instances are equal only when both hold btnAction or both lack it, the values
            // match, and the action ids match.
            if (this.arguments.containsKey("btnAction") != that.arguments.containsKey("btnAction")) {
                return false;
            } else if (getBtnAction() != that.getBtnAction()) {
                return false;
            } else return getActionId() == that.getActionId();
        } else return false;
    }

    public int hashCode() {
        int __result = 1;
        __result = 31 * __result + getBtnAction();
        __result = 31 * __result + getActionId();
        return __result;
    }

    public String toString() {
        return "ActionEmptyBookFragmentToCardRequestFragment(actionId="
                + getActionId() + "){"
                + "btnAction=" + getBtnAction()
                + "}";
    }
}
