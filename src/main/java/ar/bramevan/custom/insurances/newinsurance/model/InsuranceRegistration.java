/*
 * Marks the insurance registration value as an AutoValue type that Android can parcel.
 */
package ar.bramevan.custom.insurances.newinsurance.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class InsuranceRegistration implements Parcelable {
}
