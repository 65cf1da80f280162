/*
 * Immutable, parcelable inputs for the email flow, built through an AutoValue builder. The
 * fragment stores them in its arguments under "initialParameters" and reads fields such as
 * smTypeInt to decide where back navigation goes.
 */
package ar.bramevan.custom.challenge.emailAddress;

import android.os.Parcelable;

import ar.bramevan.communication.services.common.values.RespondentUser;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class DatosEmailParameters implements Parcelable {

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setRespondentUser(RespondentUser respondentUser);
        public abstract Builder setSmTypeInt(int smTypeInt);
        public abstract Builder setShowIdResumen(boolean show);
        public abstract Builder setEmailAddress(String emailAddress);
        public abstract Builder setResumenEnabled(boolean resumenEnabled);
        public abstract DatosEmailParameters build();
    }

}
