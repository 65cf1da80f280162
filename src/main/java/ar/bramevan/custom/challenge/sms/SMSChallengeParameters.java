/*
 * AutoValue-declared parcelable parameters for the SMS challenge. The host activity and fragment
 * pass them around as bundle values.
 */
package ar.bramevan.custom.challenge.sms;

import android.os.Parcelable;

import ar.bramevan.communication.services.common.values.RespondentUser;

import com.google.auto.value.AutoValue;

@AutoValue public abstract class SMSChallengeParameters implements Parcelable {
  /**
   * The builder sets only the respondent user and the title before build creates the instance.
   */
  @AutoValue.Builder public abstract static class Builder {
    public abstract Builder setRespondentUser(RespondentUser respondentUser);
    public abstract Builder setTitle(String title);
    public abstract SMSChallengeParameters build();
  }
}
