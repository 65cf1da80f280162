/*
 * Holds a single required navigation argument, the JSON string under "qrPaymentJson". fromBundle
 * reads it from a Bundle and getQrPaymentJson returns it. fromBundle is the only method here that
 * fills the map, so an instance made with the constructor alone returns null.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PaymentCancellationDetailArgs implements NavArgs {
	
	public final HashMap arguments = new HashMap();
	
	public PaymentCancellationDetailArgs() {
	}
	
	@SuppressWarnings("unchecked")
	@NonNull
	public static PaymentCancellationDetailArgs fromBundle(@NonNull Bundle bundle) {
		PaymentCancellationDetailArgs __result = new PaymentCancellationDetailArgs();
		// The class loader is set before reading, so the bundle's contents are unparcelled with
		// this class's loader.
		bundle.setClassLoader(PaymentCancellationDetailArgs.class.getClassLoader());
		if(bundle.containsKey("qrPaymentJson")) {
			String qrPaymentJson;
			qrPaymentJson = bundle.getString("qrPaymentJson");
			// A present key with a null value is rejected just like a missing key, so any object
			// that fromBundle returns holds a non-null string.
			if(qrPaymentJson == null) {
				throw new IllegalArgumentException("Argument \"qrPaymentJson\" is marked as non-null but was passed a null value.");
			}
			__result.arguments.put("qrPaymentJson", qrPaymentJson);
		}
		else {
			throw new IllegalArgumentException("Required argument \"qrPaymentJson\" is missing and does not have an android:defaultValue");
		}
		return __result;
	}
	
	@SuppressWarnings("unchecked")
	@NonNull
	public String getQrPaymentJson() {
		return (String) arguments.get("qrPaymentJson");
	}
	
	@Override
	public boolean equals(Object object) {
		if(this == object) {
			return true;
		}
		if(object == null || getClass() != object.getClass()) {
			return false;
		}
		PaymentCancellationDetailArgs that = (PaymentCancellationDetailArgs) object;
		// Presence is compared first, so an instance from the bare constructor never equals one
		// read from a bundle.
		if(arguments.containsKey("qrPaymentJson") != that.arguments.containsKey("qrPaymentJson")) {
			return false;
		}
		if(getQrPaymentJson() != null ? !getQrPaymentJson()
			.equals(that.getQrPaymentJson()) : that.getQrPaymentJson() != null) {
			return false;
		}
		return true;
	}
	
	@Override
	public int hashCode() {
		int result = 1;
		// Null contributes 0, so an empty instance hashes to 31 * 1 + 0 = 31.
		result = 31 * result + (getQrPaymentJson() != null ? getQrPaymentJson().hashCode() : 0);
		return result;
	}
	
	@Override
	public String toString() {
		return "PaymentCancellationDetailFragmentArgs{" + "qrPaymentJson=" + getQrPaymentJson() + "}";
	}
}
