/*
 * Builds the navigation action with id R.id.action_busquedaContactoFragment_to_accountOnboarding,
 * which carries a title and an int nextAction to the destination. Callers create it only through
 * the static factory, because the constructor is private. The constructor fills the arguments map
 * once. getArguments, the getters, equals, hashCode and toString all read from that map.
 * getArguments copies the map into the Bundle that the navigation library hands to the
 * destination.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ar.bramevan.virtualWallet.R;

import java.util.HashMap;

public class ActionBusquedaContactoFragmentDirections {
    /**
     * The class only hosts static factories, so it is never instantiated.
     */
    private ActionBusquedaContactoFragmentDirections() {
    }

    /**
     * Passing a null title throws IllegalArgumentException from the constructor.
     */
    @NonNull
    public static NavigationActionAccountOnboarding actionBusquedaContactoFragmentToAccountOnboarding(@NonNull String title, int nextAction) {
        return new NavigationActionAccountOnboarding(title, nextAction);
    }

    public static class NavigationActionAccountOnboarding implements NavDirections {
        public final HashMap arguments = new HashMap();

        private NavigationActionAccountOnboarding(@NonNull String title, int nextAction) {
            // The @NonNull annotation does not stop null at runtime, so this check does.
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("title", title);
                // The int is boxed to Integer here, and the getters and getArguments cast it back
                // to int.
                this.arguments.put("nextAction", nextAction);
            }
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outResult = new Bundle();
            // A key is copied only if the map holds it. For example, title "Alta" with nextAction
            // 3 gives a Bundle with title="Alta" and nextAction=3.
            if (this.arguments.containsKey("title")) {
                String title = (String)this.arguments.get("title");
                __outResult.putString("title", title);
            }

            if (this.arguments.containsKey("nextAction")) {
                int nextAction = (Integer)this.arguments.get("nextAction");
                __outResult.putInt("nextAction", nextAction);
            }

            return __outResult;
        }

        @Override
        public int getActionId() {
            return R.id.action_busquedaContactoFragment_to_accountOnboarding;
        }

        @NonNull
        public String getTitle() {
            return (String)this.arguments.get("title");
        }

        public int getNextAction() {
            return (Integer)this.arguments.get("nextAction");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ActionBusquedaContactoFragmentDirections.NavigationActionAccountOnboarding that = (ActionBusquedaContactoFragmentDirections.NavigationActionAccountOnboarding)object;
                // Two actions are equal only if they agree on which keys are present, have equal
                // titles (null matching only null), the same nextAction and the same action id.
                if (this.arguments.containsKey("title") != that.arguments.containsKey("title")) {
                    return false;
                } else if (this.getTitle() != null) {
                    if (!this.getTitle().equals(that.getTitle())) {
                        return false;
                    }
                } else if (that.getTitle() != null) {
                    return false;
                }

                return this.arguments.containsKey("nextAction") != that.arguments.containsKey("nextAction") ? false : (this.getNextAction() != that.getNextAction() ? false : this.getActionId() == that.getActionId());
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // This is the usual 31-multiplier fold. For a null title and nextAction 2 the steps
            // give 31, then 963, then 963*31 plus the action id.
            int result = 1;
            result = 31 * result + (this.getTitle() != null ? this.getTitle().hashCode() : 0);
            result = 31 * result + this.getNextAction();
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionBusquedaContactoFragmentToAccountOnboarding(actionId=" + this.getActionId() + "){title=" + this.getTitle() + ", nextAction=" + this.getNextAction() + "}";
        }
    }
}
