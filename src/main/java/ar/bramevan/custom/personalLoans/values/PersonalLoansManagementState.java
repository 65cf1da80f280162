/*
 * Abstract parcelable value type for the loans management state, with an empty nested builder
 * type.
 */
package ar.bramevan.custom.personalLoans.values;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class PersonalLoansManagementState implements Parcelable {
		@AutoValue.Builder
		public abstract static class PersonalLoansManagementStateBuilder {
		}
}
