/*
 * Describes one navigation action for the Navigation library that carries a single required status
 * string. The constructor stores status in the arguments map, and getArguments copies it into a
 * Bundle for the destination. equals, hashCode and toString read it back through getStatus,
 * together with the fixed action ID.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class AutodebitAccessionsNavDirections implements NavDirections {
    public final HashMap arguments = new HashMap<>();

    /**
     * Status is checked before it is stored, so a null value throws IllegalArgumentException and
     * the map never holds a null status.
     */
    public AutodebitAccessionsNavDirections(@NonNull String status, DirectionsAccessMarker marker) {
        if (status != null) {
            this.arguments.put("status", status);
            return;
        }
        throw new IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value.");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || AutodebitAccessionsNavDirections.class != object.getClass()) {
            return false;
        }
        AutodebitAccessionsNavDirections autodebitAccessionsNavDirections = (AutodebitAccessionsNavDirections) object;
        // Instances are equal only when both have or both lack the status key, the status strings
        // match by equals, and the action IDs match.
        if (this.arguments.containsKey("status") != autodebitAccessionsNavDirections.arguments.containsKey("status")) {
            return false;
        }
        if (getStatus() == null ? autodebitAccessionsNavDirections.getStatus() == null : getStatus().equals(autodebitAccessionsNavDirections.getStatus())) {
            return getActionId() == autodebitAccessionsNavDirections.getActionId();
        }
        return false;
    }

    @Override
    public int getActionId() {
        return 2131361939;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("status")) {
            bundle.putString("status", (String) this.arguments.get("status"));
        }
        return bundle;
    }

    @NonNull
    public String getStatus() {
        return (String) this.arguments.get("status");
    }

    @Override
    public int hashCode() {
        // A null status counts as 0. For status "a" (hash 97) this gives (31 + 97) * 31 = 3968
        // plus the action ID, and int overflow wraps.
        return ((31 + (getStatus() != null ? getStatus().hashCode() : 0)) * 31) + getActionId();
    }

    @Override
    public String toString() {
        StringBuilder sb = CommonHelpers.newBuilderWithString("ActionAutodebitAccessionsFragmentToAutodebitAccessionsAdvancedSearchFragment(actionId=");
        sb.append(getActionId());
        sb.append("){status=");
        sb.append(getStatus());
        sb.append("}");
        return sb.toString();
    }
}
