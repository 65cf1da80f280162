/*
 * Declares the completion parameters as an AutoValue type whose builder sets only email and
 * showIdResumen before build.
 */
package ar.bramevan.custom.challenge.emailAddress;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import unnamed.NavigationParameters;

@AutoValue
public abstract class DatosEmailCompleteParameters extends NavigationParameters implements Parcelable {

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setEmail(String email);

        public abstract Builder setShowIdResumen(boolean showIdResumen);

        public abstract DatosEmailCompleteParameters build();

    }

}
