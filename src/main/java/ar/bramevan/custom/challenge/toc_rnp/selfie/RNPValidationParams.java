/*
 * Declares the Parcelable base type and abstract Builder that the validation parameter classes
 * extend.
 */
package ar.bramevan.custom.challenge.toc_rnp.selfie;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class RNPValidationParams implements Parcelable {

    @AutoValue.Builder
    public static abstract class Builder {
    }

}
