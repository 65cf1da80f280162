/*
 * Navigation action that carries a required "email" argument. The constructor rejects a null
 * email, so every instance holds that key. getArguments copies the email into a Bundle, and
 * equals, hashCode and toString are built from the email and the fixed action id.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class DatosEmailToActivateQRAcceptAction implements NavDirections {

    public final HashMap arguments;

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        // Fixed navigation action id, which equals compares and hashCode mixes in.
        return 2131361998;
    }

    public DatosEmailToActivateQRAcceptAction(String emailAddress, EmailDirectionsMarker marker) {
        this.arguments = new HashMap();
        if (emailAddress != null) {
            this.arguments.put("email", emailAddress);
            return;
        }
        // A null email fails fast with IllegalArgumentException, so no instance can exist without
        // one.
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
    }

    @Override // androidx.navigation.NavDirections
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // This guard always passes for constructed instances, because the constructor stores the
        // key before it returns.
        if (this.arguments.containsKey("email")) {
            bundle.putString("email", (String) this.arguments.get("email"));
        }
        return bundle;
    }

    @NonNull
    public String getEmail() {
        return (String) this.arguments.get("email");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DatosEmailToActivateQRAcceptAction.class != obj.getClass()) {
            return false;
        }
        DatosEmailToActivateQRAcceptAction datosEmailToActivateQRAcceptAction = (DatosEmailToActivateQRAcceptAction) obj;
        if (this.arguments.containsKey("email") != datosEmailToActivateQRAcceptAction.arguments.containsKey("email")) {
            return false;
        }
        if (getEmail() == null ? datosEmailToActivateQRAcceptAction.getEmail() == null : getEmail().equals(datosEmailToActivateQRAcceptAction.getEmail())) {
            return getActionId() == datosEmailToActivateQRAcceptAction.getActionId();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Follows the usual 31-multiplier scheme: a null email would give (0 + 31) * 31 +
        // actionId, that is 961 + actionId.
        return (((getEmail() != null ? getEmail().hashCode() : 0) + 31) * 31) + getActionId();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ActionDatosEmailFragmentToActivateQRAcceptTCFragment(actionId=");
        sb.append(getActionId());
        sb.append("){email=");
        sb.append(getEmail());
        sb.append("}");
        return sb.toString();
    }
}
