/*
 * Navigation directions from the input-amount-collect screen to account onboarding, carrying a
 * required title and an int nextAction. The arguments are stored in a map and copied into a fresh
 * Bundle under the same keys on each getArguments call. equals, hashCode and toString are built
 * from the title, nextAction and the fixed action id. Two instances with the same arguments
 * therefore compare equal and hash alike.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ar.bramevan.virtualWallet.R;

import java.util.HashMap;

public class InputAmountCollectDirections implements NavDirections {
    public final HashMap arguments;

    public InputAmountCollectDirections(@NonNull String title, int nextAction) {
        this.arguments = new HashMap();
        // A null title raises IllegalArgumentException before anything is stored. As a result,
        // every constructed instance holds both keys.
        if (title != null) {
            this.arguments.put("title", title);
            this.arguments.put("nextAction", Integer.valueOf(nextAction));
            return;
        }
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
    }

    @NonNull
    @Override // androidx.navigation.NavDirections
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("title")) {
            // The containsKey checks guard each copy. Since the constructor sets both keys, both
            // always reach the Bundle.
            __result.putString("title", (String) this.arguments.get("title"));
        }
        if (this.arguments.containsKey("nextAction")) {
            __result.putInt("nextAction", ((Integer) this.arguments.get("nextAction")).intValue());
        }
        return __result;
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return R.id.action_inputAmountCollectFragment_to_accountOnboarding;
    }

    @NonNull
    public String getTitle() {
        return (String) this.arguments.get("title");
    }

    public int getNextAction() {
        return ((Integer) this.arguments.get("nextAction")).intValue();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        InputAmountCollectDirections that = (InputAmountCollectDirections) object;
        // Key presence is compared first. Then comes the title, with null handling, and finally
        // nextAction and the action id.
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
        if (this.arguments.containsKey("nextAction") != that.arguments.containsKey("nextAction") || getNextAction() != that.getNextAction() || getActionId() != that.getActionId()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: a null title with nextAction 2 gives ((0 + 31) * 31 + 2) * 31 + actionId =
        // 29853 + actionId.
        return (((((getTitle() != null ? getTitle().hashCode() : 0) + 31) * 31) + getNextAction()) * 31) + getActionId();
    }

    @Override
    public String toString() {
        // The label names the navigation action, not this class.
        StringBuilder builder = new StringBuilder("ActionInputAmountCollectFragmentToAccountOnboarding(actionId=");
        builder.append(getActionId());
        builder.append("){title=");
        builder.append(getTitle());
        builder.append(", nextAction=");
        builder.append(getNextAction());
        builder.append("}");
        return builder.toString();
    }
}
