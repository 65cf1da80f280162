/*
 * Turns a navigation Bundle into the error screen's arguments and compares them by value.
 * fromBundle checks that the key is present and its value non-null before storing the string in
 * the map, and getMessageError casts it back. equals and hashCode both depend on that one entry.
 */
package ar.bramevan.custom.creditCard.digitalCreditCard;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Safe-args arguments of the digital card error screen: one required, non-null string, messageError
 * (sent by CreditCardDigitalErrorDirections).
 */
public class DigitalCreditCardErrorFragmentArgs implements NavArgs {
	public final HashMap arguments = new HashMap();

	@NonNull
	public static DigitalCreditCardErrorFragmentArgs fromBundle(@NonNull Bundle bundle) {
		DigitalCreditCardErrorFragmentArgs args = new DigitalCreditCardErrorFragmentArgs();
		bundle.setClassLoader(DigitalCreditCardErrorFragmentArgs.class.getClassLoader());
		// A missing key and a null value fail with different messages, so the exception shows
		// which case occurred.
		if (!bundle.containsKey("messageError")) {
			throw new IllegalArgumentException("Required argument \"messageError\" is missing and does not have an android:defaultValue");
		} else {
			String messageError = bundle.getString("messageError");
			if (messageError == null) {
				throw new IllegalArgumentException("Argument \"messageError\" is marked as non-null but was passed a null value.");
			} else {
				args.arguments.put("messageError", messageError);
				return args;
			}
		}
	}

	@SuppressWarnings("ConstantConditions")
	@NonNull
	public String getMessageError() {
		return (String)this.arguments.get("messageError");
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else {
			if (other != null) {
				if (DigitalCreditCardErrorFragmentArgs.class == other.getClass()) {
					DigitalCreditCardErrorFragmentArgs that = (DigitalCreditCardErrorFragmentArgs)other;
					// Key presence is compared first, so an object whose map is empty differs from
					// one that holds the key.
					if (this.arguments.containsKey("messageError") != that.arguments.containsKey("messageError")) {
						return false;
					}

					// Then the strings are compared null-safely, so two objects with empty maps
					// are equal.
					if (this.getMessageError() != null) {
						if (!this.getMessageError().equals(that.getMessageError())) {
							return false;
						}
					} else if (that.getMessageError() != null) {
						return false;
					}

					return true;
				}
			}

			return false;
		}
	}

	public int hashCode() {
		// The result is 31 plus the string's hash, or 31 when there is no value. For "x", whose
		// hash is 120, this gives 151.
		return 31 + (this.getMessageError() != null ? this.getMessageError().hashCode() : 0);
	}

	@SuppressWarnings("StringBufferReplaceableByString")
	public String toString() {
		StringBuilder builder = unnamed.CommonHelpers.newBuilderWithString("DigitalCreditCardErrorFragmentArgs{messageError=");
		String messageError = this.getMessageError();
		// A missing value is appended as the text "null".
		return builder.append(messageError).append("}").toString();
	}
}
