/*
 * Declares an AutoValue type whose Builder can set only the schema flag before building. toBuilder
 * copies an instance into such a Builder.
 */
package ar.bramevan.security.biometricFace;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class BiometricFaceParameters implements Parcelable {

    public abstract Builder toBuilder();

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setIsSchemaBiometricface(boolean newValue);
        public abstract BiometricFaceParameters build();
    }
}
