/*
 * Declares the Parcelable base type that the liveness value classes in this package extend.
 */
package ar.bramevan.custom.challenge.toc_rnp.selfie;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class LivenessData implements Parcelable {

}
