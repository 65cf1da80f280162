/*
 * An AutoValue, Parcelable state type that declares no members here.
 */
package ar.bramevan.security.biometricFace;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class BiometricFaceState implements Parcelable {

}
