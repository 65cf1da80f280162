/*
 * Holds the navigation arguments for the account-onboarding action. The constructor stores a
 * required title and a next-action number in a map, and getArguments copies whichever keys are
 * present into a Bundle for the navigator. Equality and hashing cover both arguments plus the
 * action id.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ar.bramevan.virtualWallet.R;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class ActionAccountOnboarding implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * Rejects a null title before anything is stored, so a built instance always holds both keys;
     * the marker parameter is not read.
     */
    public ActionAccountOnboarding(String title, int nextAction, DefaultConstructorMarker marker) {
        if (title != null) {
            arguments.put("title", title);
            arguments.put("nextAction", nextAction);
        } else {
            throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
        }
    }

    public int getNextAction() {
        // Unboxes the stored Integer, which would throw NullPointerException if the key were
        // absent.
        return (Integer) arguments.get("nextAction");
    }

    @NonNull
    public String getTitle() {
        return (String) arguments.get("title");
    }

    @Override
    public int getActionId() {
        return R.id.action_accountOnboarding;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle arg = new Bundle();
        // Each key is copied only when present, so the Bundle holds at most these two entries.
        if (arguments.containsKey("title")) {
            arg.putString("title", (String) arguments.get("title"));
        }
        if (arguments.containsKey("nextAction")) {
            arg.putInt("nextAction", (Integer) arguments.get("nextAction"));
        }
        return arg;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Combines the fields with the usual 31 multiplier; a null title would add 0.
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + getNextAction();
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && ActionAccountOnboarding.class == object.getClass()) {
            ActionAccountOnboarding that = (ActionAccountOnboarding) object;
            // Key presence is compared before the values, so an object lacking a key never equals
            // one that has it.
            if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
                return false;
            }
            if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
                return false;
            }
            if (arguments.containsKey("nextAction") != that.arguments.containsKey("nextAction")) {
                return false;
            }
            if (getNextAction() != that.getNextAction()) {
                return false;
            }
            return getActionId() == that.getActionId();
        }
        return false;
    }

    @Override
    public String toString() {
        return "ActionAccountOnboarding(actionId=" + getActionId() + "){"
                + "title=" + getTitle()
                + ", nextAction=" + getNextAction()
                + "}";
    }
}
