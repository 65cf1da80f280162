/*
 * Navigation action that carries one required response object to the judicial deposits success
 * screen. The constructor stores it in the argument map, and getArguments copies it into a Bundle
 * for the navigation framework. equals and hashCode compare both that value and the fixed action
 * id.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ar.bramevan.custom.depositsJudicial.data.model.ProcessAccountJudicialPaymentResponse;

import java.io.Serializable;
import java.util.HashMap;

public class ActionToDepositsJudicialSuccess implements NavDirections {

	public final HashMap arguments = new HashMap<>();

	public ActionToDepositsJudicialSuccess(ProcessAccountJudicialPaymentResponse autodebitsProcessed, DirectionsMarker unused) {
		// Null is rejected here, and that check is what backs the non-null promise of
		// getAutodebitsProcessed.
		if (autodebitsProcessed == null) throw new IllegalArgumentException("Argument \"autodebitsProcessed\" is marked as non-null but was passed a null value.");
		this.arguments.put("autodebitsProcessed", autodebitsProcessed);
	}

	@NonNull
	public ProcessAccountJudicialPaymentResponse getAutodebitsProcessed() {
		return (ProcessAccountJudicialPaymentResponse) this.arguments.get("autodebitsProcessed");
	}

	@Override
    @SuppressWarnings("unchecked")
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null || ActionToDepositsJudicialSuccess.class != obj.getClass()) return false;
		ActionToDepositsJudicialSuccess that = (ActionToDepositsJudicialSuccess) obj;
		// Two actions differ if only one of them holds the argument, even before the values are
		// compared.
		if (this.arguments.containsKey("autodebitsProcessed") != that.arguments.containsKey("autodebitsProcessed")) return false;
		if (getAutodebitsProcessed() != null ? !getAutodebitsProcessed().equals(that.getAutodebitsProcessed()) : that.getAutodebitsProcessed() != null) return false;
		return getActionId() == that.getActionId();
	}

	@Override
    @SuppressWarnings("unchecked")
	@NonNull
	public Bundle getArguments() {
		Bundle bundle = new Bundle();
		if (this.arguments.containsKey("autodebitsProcessed")) {
			ProcessAccountJudicialPaymentResponse autodebitsProcessed = (ProcessAccountJudicialPaymentResponse) this.arguments.get("autodebitsProcessed");
			// The check is made on the declared class, not on the instance. A Parcelable response
			// type always goes through putParcelable, and a null value takes that branch too
			// because casting null succeeds.
			if (Parcelable.class.isAssignableFrom(ProcessAccountJudicialPaymentResponse.class) || autodebitsProcessed == null) {
				bundle.putParcelable("autodebitsProcessed", Parcelable.class.cast(autodebitsProcessed));
			} else if (Serializable.class.isAssignableFrom(ProcessAccountJudicialPaymentResponse.class)) {
				bundle.putSerializable("autodebitsProcessed", Serializable.class.cast(autodebitsProcessed));
			} else {
				// Reached only when the response type is neither Parcelable nor Serializable, so
				// the failure shows up when the Bundle is built, not at construction.
				throw new UnsupportedOperationException(ProcessAccountJudicialPaymentResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
			}
		}
		return bundle;
	}

    @SuppressWarnings("unchecked")
    @Override
    public int getActionId() {
        return R.id.action_depositsJudicialAccountRegisterFragment_to_depositsJudicialSucessFragment;
    }

    @Override
	public int hashCode() {
		int result = 1;
		// Standard 31-based mix: with response hash h and action id a, the result is 31 * (31 + h)
		// + a.
		result = 31 * result + (getAutodebitsProcessed() != null ? getAutodebitsProcessed().hashCode() : 0);
		result = 31 * result + getActionId();
		return result;
	}

	@Override
	public String toString() {
		return "ActionDepositsJudicialAccountRegisterFragmentToDepositsJudicialSucessFragment(actionId=" + getActionId() + "){"
				+ "autodebitsProcessed=" + getAutodebitsProcessed()
				+ "}";
	}
}
