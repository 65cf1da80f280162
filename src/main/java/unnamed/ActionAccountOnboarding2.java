/*
 * Navigation directions for the account onboarding action: the constructor stores a non-null title
 * and an int nextAction in a map, getArguments copies them into a Bundle for the navigation
 * library, and equals, hashCode and toString all read the same map through the getters.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ar.bramevan.virtualWallet.R;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class ActionAccountOnboarding2 implements NavDirections {
    /**
     * Raw map keyed by argument name; the constructor always fills both "title" and "nextAction",
     * so the getters' casts and unboxing find their values.
     */
    public final HashMap arguments;

    public ActionAccountOnboarding2(String title, int nextAction, DefaultConstructorMarker marker) {
        this.arguments = new HashMap();
        // A null title throws IllegalArgumentException, so no instance ever holds a missing title.
        if (title != null) {
            this.arguments.put("title", title);
            this.arguments.put("nextAction", nextAction);
            return;
        }
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("title")) {
            __result.putString("title", (String) this.arguments.get("title"));
        }
        if (this.arguments.containsKey("nextAction")) {
            __result.putInt("nextAction", ((Integer) this.arguments.get("nextAction")).intValue());
        }
        return __result;
    }

    @NonNull
    public String getTitle() {
        return (String) this.arguments.get("title");
    }

    public int getNextAction() {
        return ((Integer) this.arguments.get("nextAction")).intValue();
    }

    @Override
    public int getActionId() {
        return R.id.action_accountOnboarding;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || ActionAccountOnboarding2.class != object.getClass()) {
            return false;
        }
        ActionAccountOnboarding2 that = (ActionAccountOnboarding2) object;
        if (this.arguments.containsKey("title") != that.arguments.containsKey("title")) {
            return false;
        }
        if (getTitle() != null) {
            if (!getTitle().equals(that.getTitle())) {
                return false;
            }
        } else if (that.getTitle() != null) {
            return false;
        }
        if (this.arguments.containsKey("nextAction") != that.arguments.containsKey("nextAction")) {
            return false;
        }
        // nextAction compares as a primitive int, so it needs no null branch like title does.
        if (getNextAction() != that.getNextAction()) {
            return false;
        }
        if (getActionId() != that.getActionId()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the title hash, nextAction and action id with multiplier 31; e.g. a null title and
        // nextAction 2 give ((0 + 31) * 31 + 2) * 31 + id = 29853 + id.
        return (((((getTitle() != null ? getTitle().hashCode() : 0) + 31) * 31) + getNextAction()) * 31) + getActionId();
    }

    @Override
    public String toString() {
        return "ActionAccountOnboarding(actionId=" + getActionId() + "){title=" + getTitle() + ", nextAction=" + getNextAction() + "}";
    }
}
