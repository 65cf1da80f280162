/*
 * Parcelable snapshot that the email step hands to the SMS challenge: an enabled flag, the
 * respondent user and, set directly on the generated builder, the adhesion form.
 */
package ar.bramevan.custom.adhesion;

import android.os.Parcelable;

import ar.bramevan.communication.services.common.values.RespondentUser;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AdhesionSavedStateData implements Parcelable {

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract AdhesionSavedStateData.Builder setEnabled(boolean enabled);
        public abstract AdhesionSavedStateData.Builder setRespondentUser (RespondentUser respondentUser);

        public abstract AdhesionSavedStateData build();
    }
}
