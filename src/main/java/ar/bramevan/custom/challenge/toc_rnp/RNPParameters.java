/*
 * Declares the RNP parameter value type and its Builder for the AutoValue library. The setters
 * cover only title, respondent user, SMS type and retries, and toBuilder returns a builder
 * preloaded from an existing instance.
 */
package ar.bramevan.custom.challenge.toc_rnp;

import android.os.Parcelable;

import ar.bramevan.communication.services.common.values.RespondentUser;

import com.google.auto.value.AutoValue;

import unnamed.SmsType;

@AutoValue
public abstract class RNPParameters implements Parcelable {

    public abstract Builder toBuilder();

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder setTitle(String title);

        public abstract Builder setRespondentUser(RespondentUser respondentUser);

        public abstract Builder setSmType(SmsType smType);

        public abstract Builder setRetries(boolean retries);

        public abstract RNPParameters build();

    }

}
