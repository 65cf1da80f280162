/*
 * Immutable, parcelable adhesion form whose builder sets four boolean flags; toBuilder lets a
 * later step copy a form and change one field, as the SMS step does with the phone.
 */
package ar.bramevan.custom.adhesion;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AdhesionForm implements Parcelable {

    public abstract Builder toBuilder();

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setAdherirResumen(boolean adherirResumen);

        public abstract Builder setWasForATM(boolean wasForATM);

        public abstract Builder setFromOtpModo(boolean isFromOtpModo);

        public abstract Builder setFromOtpTradicional(boolean isFromOtpTradicional);

        public abstract AdhesionForm build();
    }

    /**
     * All four flags start false; the nullable strings, the summaries and the token are not set by
     * this builder.
     */
    public static AdhesionForm createDefault() {
        return new $AutoValue_AdhesionForm.Builder()
                .setAdherirResumen(false)
                .setFromOtpTradicional(false)
                .setWasForATM(false)
                .setFromOtpModo(false)
                .build();
    }
}
