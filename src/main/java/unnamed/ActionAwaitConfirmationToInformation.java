/*
 * Navigation action that carries one message argument to the destination identified by
 * action_awaitConfirmationSellerFragment_to_informationPaymentGralFragment. The constructor stores
 * the message in the arguments map, and getArguments copies it into a Bundle under the same key.
 * equals, hashCode and toString are built from the message and the action id, so two actions with
 * equal messages compare and hash alike.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ar.bramevan.virtualWallet.R;

import java.util.HashMap;

public class ActionAwaitConfirmationToInformation implements NavDirections {
	public final HashMap arguments = new HashMap();

	public ActionAwaitConfirmationToInformation(String message, NavArgs2 navArgs) {
		arguments.put("message", message);
	}

	@Nullable
	public String getMessage() {
		return (String) arguments.get("message");
	}

	@NonNull
	@SuppressWarnings("unchecked")
	public Bundle getArguments() {
		Bundle __result = new Bundle();
		// The constructor always stores this key, even for a null message, so this branch runs for
		// every instance and a null message is written to the Bundle as null.
		if (arguments.containsKey("message")) {
			String message = (String) arguments.get("message");
			__result.putString("message", message);
		}
		return __result;
	}

	public int getActionId() {
		return R.id.action_awaitConfirmationSellerFragment_to_informationPaymentGralFragment;
	}

	@Override
	@SuppressWarnings("unchecked")
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (object == null || ActionAwaitConfirmationToInformation.class != object.getClass()) {
			return false;
		}
		ActionAwaitConfirmationToInformation that = (ActionAwaitConfirmationToInformation) object;
		if (arguments.containsKey("message") != that.arguments.containsKey("message")) {
			return false;
		}
		if (getMessage() != null ? !getMessage().equals(that.getMessage()) : that.getMessage() != null) {
			return false;
		}
		if (getActionId() != that.getActionId()) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = 1;
		result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
		result = 31 * result + getActionId();
		return result;
	}

	@Override
	public String toString() {
		return "ActionAwaitConfirmationSellerFragmentToInformationPaymentGralFragment(actionId="
				+ getActionId() + "){"
				+ "message=" + getMessage()
				+ "}";
	}
}
